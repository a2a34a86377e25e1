// Stand-in for the NetPresenter runtime (not served; an annotation library): a generated presenter that can cancel its requests.
package netpresenter.iface;

public interface INetBinder {
    void unbind();
}
