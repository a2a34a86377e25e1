/*
 * Declares the roles for showing agency fees: a presenter request, a model fetch that reports to a
 * BaseObserver, and a view that receives year-grouped results.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.contract;

import com.dradafen.xgzh.xgzh.My_Message_Module.bean.AgencyBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;

import java.util.List;

public interface AgencyFeeContract {
    interface View{
        void showAgencyFee(List<AgencyBean> agencyFeeBeans);
    }
    interface Model{
        void fetchAgencyFee(BaseObserver observable);
    }
    interface Presenter{
        void requestAgencyFee();
    }
}
