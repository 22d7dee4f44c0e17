package com.selvero.xyxpos.library.stall;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.bean.StallInfo;
import com.selvero.xyxpos.library.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The kitchen stalls this device prints for. The checked stalls are saved as JSON in SpUtil's
 * STALL_INFO by the stall settings; an empty selection means "print every stall".
 */
public class KDSStallUtil {

    private static final KDSStallUtil INSTANCE = new KDSStallUtil();

    private final List<StallInfo> checkedStalls = new ArrayList<>();
    private final List<StallInfo> allStalls = new ArrayList<>();

    private KDSStallUtil() {
    }

    public static KDSStallUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the saved selection; a missing or unreadable one leaves no stall checked.
     */
    public synchronized void initCheckedStalls() {
        checkedStalls.clear();
        String json = SpUtil.getInstance().getStallInfo();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            List<StallInfo> saved = JSONObject.parseArray(json, StallInfo.class);
            if (saved != null) {
                checkedStalls.addAll(saved);
            }
        } catch (RuntimeException e) {
            XLog.w("KDSStallUtil cannot read saved stalls: " + json);
        }
    }

    public synchronized void setCheckedStalls(List<StallInfo> stalls) {
        checkedStalls.clear();
        if (stalls != null) {
            checkedStalls.addAll(stalls);
        }
    }

    /**
     * The shop's stalls as last fetched; their names are used for the checked ones.
     */
    public synchronized void setAllStalls(List<StallInfo> stalls) {
        allStalls.clear();
        if (stalls != null) {
            allStalls.addAll(stalls);
        }
    }

    /**
     * Ids of the checked stalls.
     */
    public synchronized List<Long> getCheckedStallList() {
        List<Long> ids = new ArrayList<>();
        for (StallInfo stall : checkedStalls) {
            try {
                ids.add(Long.parseLong(stall.getId()));
            } catch (RuntimeException e) {
                XLog.w("KDSStallUtil stall id is not a number: " + stall.getId());
            }
        }
        return ids;
    }

    /**
     * Names of the checked stalls, joined with ", ".
     */
    public synchronized String getCheckedStallNames() {
        List<String> names = new ArrayList<>();
        for (StallInfo checked : checkedStalls) {
            String name = checked.getStallName();
            for (StallInfo stall : allStalls) {
                if (TextUtils.equals(stall.getId(), checked.getId())) {
                    name = stall.getStallName();
                    break;
                }
            }
            if (!TextUtils.isEmpty(name)) {
                names.add(name);
            }
        }
        return TextUtils.join(", ", names);
    }
}
