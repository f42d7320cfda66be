package evlelix.coach.draw.field;

/** Handball court for kids, 20 x 13 m. */
public class HandballKidTemplate extends HandballTemplate {

    HandballKidTemplate() {
        // 20 m long, 13 m wide, 5 m goal area.
        super(20, 13, 5);
    }

    static void factorize() {
        factorize(4, "handball-kid", "handball", HandballKidTemplate::new);
    }
}
