/*
 * Records three long values, request, target and started, as an immutable value. Two observations
 * are equal only when all three match. The hash starts from request's hash times 31 and folds in
 * target and then started.
 */
package app.media;

public final class SeekObservation {
    public final long request;
    public final long target;
    public final long started;

    public SeekObservation(long request, long target, long started) {
        this.request = request;
        this.target = target;
        this.started = started;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeekObservation)) {
            return false;
        }
        SeekObservation other = (SeekObservation) o;
        if (request != other.request) {
            return false;
        }
        if (target != other.target) {
            return false;
        }
        return started == other.started;
    }

    @Override
    public final int hashCode() {
        int requestHash = Long.hashCode(request) * 31;
        int targetHash = d4.p0_2.c(target, requestHash, 31);
        return Long.hashCode(this.started) + targetHash;
    }

    @Override
    public final String toString() {
        return oe.b1_2.r("SeekObservation(request=", request, ", target=").append(target).append(", started=")
                .append(started).append(")").toString();
    }
}
