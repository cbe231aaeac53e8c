/*
 * A view that shows one value of type T and a refresh indicator.
 */
package pl.calrimex.client.ui;

public interface MainView<T> extends View {
    void display(T t);

    void setRefreshing(boolean refreshing);
}
