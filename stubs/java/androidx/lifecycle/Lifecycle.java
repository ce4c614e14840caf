/*
 * Stand-in for androidx.lifecycle.Lifecycle (lifecycle-common, not on Maven Central): only the Event enum,
 * which utilcode's activity lifecycle callbacks (registered by Utils.init) use for every activity.
 */
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY}
}
