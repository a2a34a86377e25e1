// Stand-in for the NetPresenter runtime (not served; an annotation library): the kinds of @NetCallBack.
package netpresenter.annotations;

public enum CallBackType {
    SUC, FAIL, START, FINISH
}
