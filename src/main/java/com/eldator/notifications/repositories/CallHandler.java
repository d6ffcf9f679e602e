package com.eldator.notifications.repositories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

/**
 * The two callbacks of a BaseRepository.makeCall: success gets the server's reply, failure the
 * error. A getter/setter pair, so Kotlin callers may assign them as properties
 * (onResponseSuccess = { }) or call the setters (setOnResponseSuccess { }).
 */
public class CallHandler<T> {

	/**
	 * The defaults do nothing, so a caller may set just one of the two callbacks.
	 */
	private Function1<Response<T>, Unit> onResponseSuccess = response -> Unit.INSTANCE;
	private Function1<Throwable, Unit> onResponseFailure = error -> Unit.INSTANCE;

	public Function1<Response<T>, Unit> getOnResponseSuccess() {
		return onResponseSuccess;
	}

	/**
	 * Setting a callback again replaces it; only the last one runs.
	 */
	public void setOnResponseSuccess(Function1<Response<T>, Unit> onResponseSuccess) {
		this.onResponseSuccess = onResponseSuccess;
	}

	public Function1<Throwable, Unit> getOnResponseFailure() {
		return onResponseFailure;
	}

	public void setOnResponseFailure(Function1<Throwable, Unit> onResponseFailure) {
		this.onResponseFailure = onResponseFailure;
	}
}
