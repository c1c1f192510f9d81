/*
 * Shared constants: intent extra key names, activity request codes, a WeChat app id and storage
 * keys.
 */
package com.dorvavel.sxk.contans;

public interface Contans {

    String INTENT_DATA = "intent_data";
    String INTENT_TYPE = "intent_type";

    /*==========请求码==========*/
     int PERMISSION_REQUST_COND = 2001;  //修改头像动态权限申请请求码

     /**
      * Request codes 162, 600 and 500 are distinct, so a result handler can tell crop, camera and
      * gallery results apart.
      */
     int CODE_RESULT_REQUEST = 162;            //裁剪图片返回码
      int CAMERA_REQUEST_CODE =  600;    //相机请求码
      int GALLERY_REQUEST_CODE =500;


    /*==========wx==========*/

    String WEIXIN_APP_ID = "WEIXIN_APP_ID";



    /*=============存储静态变量=============*/

    String SAVE_HISTORY_HOUSER  = "history_hose";
    String SAVE_HISTORY_GOODS  = "history_goods";
    String SAVE_HISTORY_DESIGNER  = "save_history_designer";
    String SAVE_USER  = "saceuser";
    String SAVE_TOKEN  = "savetoken";

    /**
     * Holds the same string as INTENT_TYPE, so both names address one key wherever they are used.
     */
    String SAVE_DISTRIDBUTRFIND  = "intent_type";


}
