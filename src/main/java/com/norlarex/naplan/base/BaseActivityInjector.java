/*
 * Sets a BaseActivity's repository field from a provider each time injectMembers runs. A null
 * activity throws NullPointerException.
 */
package com.norlarex.naplan.base;

import com.norlarex.naplan.helper.PreferenceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
	private static final boolean $assertionsOff;
	private final Provider<PreferenceHolder> repositoryProvider;

	static {
		// With the flag true, the constructor's null check is never evaluated and the provider is
		// stored as given.
		$assertionsOff = true;
	}

	public BaseActivityInjector(Provider<PreferenceHolder> repositoryProvider) {
		if (!$assertionsOff && repositoryProvider == null) {
			throw new AssertionError();
		} else {
			this.repositoryProvider = repositoryProvider;
		}
	}

	public static MembersInjector<BaseActivity> create(Provider<PreferenceHolder> repositoryProvider) {
		return new BaseActivityInjector(repositoryProvider);
	}

	@Override
	public void injectMembers(BaseActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Asks the provider on every call, so whether activities share one instance depends on
			// that provider.
			instance.repository = this.repositoryProvider.get();
		}
	}
}
