// Stand-in for the NetPresenter runtime (not served; an annotation library): one request (the app's RxJavaNetUnit).
package netpresenter.iface;

public interface INetUnit {
    INetUnit setObservable(Object observable);

    INetUnit request(Object observer);

    void cancelRequest();
}
