/*
 * Receives a Reactive Streams sequence: onSubscribe, then items, then completion or error.
 */
package org.reactivestreams;

public interface Subscriber<T> {
  public void onSubscribe(Subscription s);

  public void onNext(T t);

  public void onComplete();

  public void onError(Throwable t);
}
