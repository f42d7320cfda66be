package evlelix.coach.property;

/** A plan parameter: its value, and the range and step that step() keeps to. */
public class Parameter {
    private double value;
    private final double min, max, step;

    public Parameter(double value, double min, double max, double step) {
        this.value = value;
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public double value() {
        return value;
    }

    public void value(double value) {
        this.value = value;
    }

    /** One step up or down; false, and no change, where that would leave the range. */
    public boolean step(boolean up) {
        double next = value + (up ? step : -step);
        // Bounds are inclusive and checked after adding, so a step past max fails instead of
        // clamping. A step of 0 never moves.
        if (step == 0 || next < min || next > max) return false;
        value = next;
        return true;
    }
}
