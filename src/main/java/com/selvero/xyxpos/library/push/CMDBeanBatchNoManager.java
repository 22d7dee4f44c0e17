/*
 * Keeps an in-memory set of batch numbers already handled, so that a push command delivered twice
 * can be recognised and skipped. Callers check isBatchNoProcessed first, then mark the number once
 * it has been handled. The set is static and lives only as long as the process. It is emptied
 * whole once it reaches 1000 entries, with no per-entry eviction.
 */
package com.selvero.xyxpos.library.push;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description: 用于管理已处理的指令的批次号
 */
public class CMDBeanBatchNoManager {
    /**
     * After the set is cleared at this limit, every earlier batch number counts as new again.
     */
    private static final int MAX_BATCH_NO_CACHE_SIZE = 1000;
    private static Set<String> processedBatchNos = new HashSet<>();

    /** 判断当前 CMDBean 是否处理过*/
    public static boolean isBatchNoProcessed(String batchNo) {
        Log.i("mPush", "isBatchNoProcessed: " + batchNo);
        // A null or empty batch number never counts as processed, so such commands are never
        // deduplicated.
        if (TextUtils.isEmpty(batchNo)) {
            return false;
        }
        return processedBatchNos.contains(batchNo);
    }

    /** 将当前 CMDBean 标记为已处理, 存入内存缓存中 */
    public static void markBatchNoAsProcessed(String batchNo) {
        Log.i("mPush", "markBatchNoAsProcessed: " + batchNo);
        if (TextUtils.isEmpty(batchNo)) {
            return;
        }
        if (processedBatchNos.size() >= MAX_BATCH_NO_CACHE_SIZE) {
            processedBatchNos.clear();
        }
        processedBatchNos.add(batchNo);
    }

    /** 从JSON解析batchNo */
    public static String getBatchNo(String jsonString) {
        JSONObject json = JSONObject.parseObject(jsonString);
        // Returns null when the JSON has no batchNo key.
        return json.getString("batchNo");
    }

    /** 清空处理过的批次号缓存  */
    public static void clearProcessedBatchNos() {
        processedBatchNos.clear();
    }
}
