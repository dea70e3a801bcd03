// Stand-in for RxHttp's shrunk form request (j.f.i.p): only the called members.
package j.f.i;

public class p extends r {
    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, Object value) {
        form.put(key, value);
        return this;
    }
}
