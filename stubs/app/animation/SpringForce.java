// Stand-in for androidx.dynamicanimation's SpringForce: a damped spring that advances a value and velocity over time.
package app.animation;

public class SpringForce {
    public double naturalFrequency = Math.sqrt(1500.0d);
    public double dampingRatio = 0.5d;
    public double finalPosition = Double.MAX_VALUE;
    public double valueThreshold;
    public double velocityThreshold;
    private final PositionVelocity massState = new PositionVelocity();

    public SpringForce() {
        // The androidx no-argument constructor sets no thresholds and leaves them to the animation
        // when it starts; this stub starts the spring as if the minimum visible change were 1.
        setValueThreshold(1.0d);
    }

    public SpringForce(float finalPosition) {
        this();
        this.finalPosition = finalPosition;
    }

    /** The smallest visible change: the value counts as settled within three quarters of it. */
    public void setValueThreshold(double minimumVisibleChange) {
        // Androidx's SpringForce stores the threshold it is given unchanged, because
        // DynamicAnimation has already multiplied the minimum visible change by 0.75; this stub
        // applies that factor itself.
        valueThreshold = Math.abs(minimumVisibleChange) * 0.75d;
        velocityThreshold = valueThreshold * 62.5d;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        naturalFrequency = Math.sqrt(stiffness);
        return this;
    }

    public SpringForce setDampingRatio(float ratio) {
        if (ratio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        dampingRatio = ratio;
        return this;
    }

    /** updateValues: where a mass at lastDisplacement moving at lastVelocity is after timeElapsed ms. */
    public PositionVelocity advance(double lastDisplacement, double lastVelocity, long timeElapsed) {
        if (finalPosition == Double.MAX_VALUE) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
        }
        double w = naturalFrequency;
        double z = dampingRatio;
        double t = timeElapsed / 1000.0d;
        double x0 = lastDisplacement - finalPosition;
        double displacement;
        double velocity;
        if (z > 1.0d) {
            double root = w * Math.sqrt(z * z - 1.0d);
            double gammaPlus = -z * w + root;
            double gammaMinus = -z * w - root;
            double coeffB = (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = x0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (z == 1.0d) {
            double coeffA = x0;
            double coeffB = lastVelocity + w * x0;
            double decay = Math.exp(-w * t);
            displacement = (coeffA + coeffB * t) * decay;
            velocity = (coeffA + coeffB * t) * decay * -w + coeffB * decay;
        } else {
            double dampedFrequency = w * Math.sqrt(1.0d - z * z);
            double cosCoeff = x0;
            double sinCoeff = (z * w * x0 + lastVelocity) / dampedFrequency;
            double decay = Math.exp(-z * w * t);
            displacement = decay * (cosCoeff * Math.cos(dampedFrequency * t) + sinCoeff * Math.sin(dampedFrequency * t));
            velocity = displacement * -w * z
                    + decay * (-dampedFrequency * cosCoeff * Math.sin(dampedFrequency * t) + dampedFrequency * sinCoeff * Math.cos(dampedFrequency * t));
        }
        massState.position = (float) (displacement + finalPosition);
        massState.velocity = (float) velocity;
        return massState;
    }
}
