package com.amazon.device.ads;

/**
 * AdListenerExecutorFactory is used internally to provide the correct implementation of
 * {@link AdListenerExecutor} to be used based on the {@link AdListener} that is registered. The
 * {@link ExtendedAdListenerExecutor} is used if the listener is an {@link ExtendedAdListener},
 * otherwise the base {@link AdListenerExecutor} is used.
 */
class AdListenerExecutorFactory {
	private final MobileAdsLoggerFactory loggerFactory;

	/**
	 * Constructs a new {@link AdListenerExecutorFactory}.
	 * 
	 * @param loggerFactory The {@link MobileAdsLoggerFactory} that will be passed to the created
	 * executors.
	 */
	public AdListenerExecutorFactory(MobileAdsLoggerFactory loggerFactory) {
		this.loggerFactory = loggerFactory;
	}

	protected MobileAdsLoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	/**
	 * Creates and returns the AdListenerExecutor to be used for the given AdListener.
	 * 
	 * @param listener An AdListener that is the one that will ultimately be used when executing the
	 * AdListener's callback methods.
	 * 
	 * @return An instance of {@link AdListenerExecutor} to handle the given AdListener.
	 */
	public AdListenerExecutor createAdListenerExecutor(AdListener listener) {
		// A null listener fails the instanceof test and gets the base executor. Only
		// ExtendedAdListener instances get the extended executor, so their extra callbacks can be
		// dispatched.
		if (listener instanceof ExtendedAdListener) {
			// Each call builds a new executor that shares this factory's logger factory.
			return new ExtendedAdListenerExecutor((ExtendedAdListener) listener, loggerFactory);
		} else {
			return new AdListenerExecutor(listener, loggerFactory);
		}
	}
}
