/*
 * Reads an optional sport and template name from the arguments, then, on the Swing event thread,
 * opens a 1000 x 700 window that shows a new Plan of that template in a PlanPanel.
 */
package com.mysoccersystem;

import evlelix.coach.draw.Plan;
import evlelix.coach.draw.PlanPanel;
import evlelix.coach.draw.field.TemplateFactory;
import evlelix.coach.utils.Sport;
import evlelix.core.widget.Sprite;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Starts the program: arguments [sport] [template], soccer and its first template when left out. */
public class Main {
    public static void main(String[] args) {
        // Upper-casing lets a lower-case name match the enum constant, and an unknown name makes
        // valueOf throw before any window opens.
        if (args.length > 0) Sport.select(Sport.valueOf(args[0].toUpperCase()));
        String template = args.length > 1 ? args[1] : null;
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Coach drawer");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(1000, 700);
            Plan plan = new Plan(TemplateFactory.template(template, Sport.instance().id()));
            new PlanPanel(new Sprite.Context(frame.getContentPane(), 0, 0, 1000, 700), plan);
            frame.setVisible(true);
        });
    }
}
