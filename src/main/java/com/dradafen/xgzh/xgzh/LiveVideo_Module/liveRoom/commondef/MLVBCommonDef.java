/*
 * Groups shared definitions: a three-value enum CustomFieldOp and the LiveRoomErrorCode interface
 * of integer constants.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef;

public class MLVBCommonDef {
    /**
     * ordinal() gives 0, 1 and 2 in declaration order, so reordering the values changes any code
     * that stores or compares ordinals.
     */
    public enum CustomFieldOp {
        SET, INC, DEC
    }

    //自定义错误码
    public interface LiveRoomErrorCode {
        /**
         * Each name repeats its value, so ERR_203007 is 203007.
         */
        int ERR_203007 = 203007;

        int ERR_203008 = 203008;

        int ERR_203009 = 203009;

        int ERR_203010 = 203010;

        int ERR_204000 = 204000;

        int ERR_204001 = 204001;

        int ERR_204002 = 204002;

        int ERR_204003 = 204003;

        int ERR_204004 = 204004;

        int ERR_205000 = 205000;

        int ERR_205001 = 205001;

        int ERR_205002 = 205002;

        int ERR_205003 = 205003;

        int ERR_205004 = 205004;

        int ERR_206000 = 206000;

        int ERR_206001 = 206001;

        int ERR_206002 = 206002;

        int ERR_207000 = 207000;

        int ERR_207001 = 207001;

        int ERR_207002 = 207002;

        int ERR_207003 = 207003;

        int ERR_207004 = 207004;

        int ERR_207005 = 207005;

        int ERR_207006 = 207006;

        /**
         * Here the name spells out the sign, so ERR_MINUS_3 is -3.
         */
        int ERR_MINUS_1 = -1;
        int ERR_MINUS_2 = -2;
        int ERR_MINUS_3 = -3;
        int ERR_MINUS_4 = -4;
        int ERR_MINUS_5 = -5;
        int ERR_MINUS_6 = -6;
        int ERR_MINUS_7 = -7;

        /**
         * ERR_0 is zero, and the positive codes rise from here to ERR_203006, just below the block
         * above that starts at 203007.
         */
        int ERR_0 = 0;
        int ERR_200100 = 200100;
        int ERR_200101 = 200101;
        int ERR_201000 = 201000;
        int ERR_201001 = 201001;
        int ERR_201002 = 201002;

        int ERR_201003 = 201003;

        int ERR_201004 = 201004;

        int ERR_201005 = 201005;

        int ERR_201006 = 201006;

        int ERR_201007 = 201007;

        int ERR_201008 = 201008;

        int ERR_201009 = 201009;

        int ERR_202000 = 202000;

        int ERR_202001 = 202001;

        int ERR_202002 = 202002;

        int ERR_202003 = 202003;

        int ERR_202004 = 202004;

        int ERR_202005 = 202005;

        int ERR_203000 = 203000;

        int ERR_203001 = 203001;

        int ERR_203002 = 203002;

        int ERR_203003 = 203003;

        int ERR_203004 = 203004;

        int ERR_203005 = 203005;

        int ERR_203006 = 203006;
    }
}
