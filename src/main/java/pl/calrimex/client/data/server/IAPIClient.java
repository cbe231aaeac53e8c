/*
 * Server contract: login yields one string, pushDevices completes or fails, and getAll streams
 * objects of the given class from a URL.
 */
package pl.calrimex.client.data.server;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import pl.calrimex.client.data.DataLoadStrategy;

public interface IAPIClient extends DataLoadStrategy {
    Single<String> login(String username, String password);
    Completable pushDevices(String accountId);
    <T> Observable<T> getAll(String url, Class<T> clazz);
}
