package app.aspect.base;

/**
 * Base class for any aspect that can be enabled or disabled. Implementers need only
 * implement {@link #isEnabled()}.
 */
public abstract class ToggleBase {

	/**
	 * Determines whether this {@link ToggleBase} is enabled
	 */
	public abstract boolean isEnabled();

	/**
	 * Always throws a NullPointerException.
	 */
	public final void setEnabled(boolean enabled) {
		// The method is final, so subclasses cannot change this; state comes only from
		// isEnabled().
		throw null;
	}

}
