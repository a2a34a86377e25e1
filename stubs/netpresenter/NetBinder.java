// Stand-in for the NetPresenter runtime (not served; an annotation library): the presenters one bind created, unbound together.
package netpresenter;

import java.util.ArrayList;
import java.util.List;

import netpresenter.iface.INetBinder;

public class NetBinder implements INetBinder {

    final List<INetBinder> presenters = new ArrayList<>();

    @Override
    public void unbind() {
        for (INetBinder presenter : presenters) {
            presenter.unbind();
        }
    }
}
