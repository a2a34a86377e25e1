// Stand-in for the NetPresenter runtime (not served; an annotation library): fills each @NetService field with the checked-in <Type>_NetPresenter.
package netpresenter;

import java.lang.reflect.Field;

import netpresenter.annotations.NetService;
import netpresenter.iface.INetBinder;

public class NetPresenter {

    /**
     * For each @NetService field of the target and its superclasses, creates
     * {@code <FieldType>_NetPresenter(target, notCancel)} and sets the field to it.
     */
    public static NetBinder bind(Object target) {
        NetBinder binder = new NetBinder();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                NetService service = field.getAnnotation(NetService.class);
                if (service == null) {
                    continue;
                }
                Class<?> type = field.getType();
                try {
                    Class<?> presenterClass = Class.forName(type.getName() + "_NetPresenter", true, type.getClassLoader());
                    Object presenter = presenterClass.getConstructor(Object.class, String[].class)
                            .newInstance(target, service.notCancel());
                    field.setAccessible(true);
                    field.set(target, presenter);
                    binder.presenters.add((INetBinder) presenter);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No presenter for @NetService " + c.getName() + "." + field.getName(), e);
                }
            }
        }
        return binder;
    }

    /** Cancels the requests of every presenter the binder holds; a null binder is ignored. */
    public static void unBind(NetBinder binder) {
        if (binder != null) {
            binder.unbind();
        }
    }
}
