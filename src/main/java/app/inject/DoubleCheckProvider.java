/*
 * Wraps a provider so its first result is computed once and returned by every later get call. get
 * uses double-checked locking on the volatile instance field. A private sentinel object marks "not
 * yet computed", so a delegate that returns null still counts as computed. After the first
 * computation the delegate reference is dropped.
 */
package app.inject;

public final class DoubleCheckProvider implements javax.inject.Provider {

	private static final Object uninitialized  = new Object();
	private volatile Object		instance 	   = uninitialized;
	private volatile javax.inject.Provider	delegate;




	private DoubleCheckProvider(javax.inject.Provider delegate)	{
		this.delegate = delegate;
	}

	public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T>
	wrap(P provider) {
		Preconditions.checkNotNull(provider);
		if (provider instanceof DoubleCheckProvider) return provider;
		else							             return new DoubleCheckProvider(provider);
	}

	public static Object checkRecursiveResult(Object oldInstance, Object newInstance) {
		final boolean recursiveResult = oldInstance != uninitialized && oldInstance != newInstance;
		if (recursiveResult)
			throw new IllegalStateException(
					"Scoped provider was invoked recursively returning "				   +
							"different results: " 											   +
							oldInstance + " & " + newInstance + ". This is likely due to a "   +
							"circular dependency.");
		return newInstance;
	}

	public Object get() {
		Object result = instance;
		if (result == uninitialized) {
			synchronized (this) {
				result = instance;
				if (result == uninitialized) {
					result   = delegate.get();
					// A recursive get during delegate.get may already have stored a value;
					// checkRecursiveResult keeps the outer result only if it is that same object,
					// so an inner A followed by an outer B throws.
					instance = checkRecursiveResult(instance, result);
					delegate = null;
				}
			}
		}

		return result;
	}

}
