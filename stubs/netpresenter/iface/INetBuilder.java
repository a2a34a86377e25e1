// Stand-in for the NetPresenter runtime (not served; an annotation library): builds a service instance (the app's NetManager).
package netpresenter.iface;

public interface INetBuilder {
    <T> T create(Class<T> clz);
}
