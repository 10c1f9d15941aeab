/*
 * Builds the signed pay request for vivo's union SDK from an order and a user id. createPayInfo
 * puts the app id, the uid and every order and role field into a map sorted by key. sign turns
 * that map and the app key into a digest, using md5 for lowercase hex. The same map is then handed
 * to VivoPayInfo, so the fields sent are the fields signed.
 */
package com.ixtevan.mbh.vivo;

import android.text.TextUtils;

import com.ixtevan.mbh.vivo.bean.OrderBean;
import com.ixtevan.mbh.vivo.bean.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 生成签名后的支付参数
 */
public class VivoSign {

    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        // The role must not be null, or the first role getter below throws NullPointerException.
        RoleInfoBean roleInfoBean = orderBean.getRoleInfoBean();
        // TreeMap按参数名排序
        Map<String, String> params = new TreeMap<>();
        params.put("appId", Config.APP_ID);
        params.put("uid", uid);
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productName", orderBean.getProductName());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("balance", roleInfoBean.getBalance());
        params.put("vip", roleInfoBean.getVip());
        params.put("level", roleInfoBean.getLevel());
        params.put("party", roleInfoBean.getParty());
        params.put("roleId", roleInfoBean.getRoleId());
        params.put("roleName", roleInfoBean.getRoleName());
        params.put("serverName", roleInfoBean.getServerName());
        return new VivoPayInfo(params, sign(params, Config.APP_KEY));
    }

    /**
     * 非空参数按名称排序拼成name=value&...，再接上&和appKey的MD5，整串取MD5（小写十六进制）
     */
    private static String sign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // TextUtils.isEmpty treats null and "" alike, so such a field leaves out both its name
            // and its '&'; the test's empty party is dropped this way.
            if (!TextUtils.isEmpty(param.getValue())) {
                sb.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
        }
        // The last '&' stays, and the key's digest follows it, as in "...&vip=2&" + md5(appKey);
        // if every value were empty, only md5(md5(appKey)) would be signed.
        return md5(sb.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes a negative byte print as two digits (-1 gives "ff"), and
                // %02x pads 0x0a to "0a", so the 16 bytes always give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
