// Stand-in for RxJava's shrunk Observer (f.a.a.g.a): the result, completion and error callbacks.
package f.a.a.g;

public interface a<T> {
    void f(T t);

    void a();

    void onError(Throwable e);
}
