package evlelix.coach.draw.field;

/** Handball court for juniors, 30 x 18 m. */
public class HandballJuniorTemplate extends HandballTemplate {

    HandballJuniorTemplate() {
        // 30 m long, 18 m wide, 6 m goal area.
        super(30, 18, 6);
    }

    static void factorize() {
        factorize(4, "handball-junior", "handball", HandballJuniorTemplate::new);
    }
}
