/*
 * Switches adb over TCP on or off. On API 30 and above both methods only open a settings screen:
 * developer options when development mode is on, the main settings page otherwise, so the user
 * acts there. Below API 30 they set service.adb.tcp.port through a root shell and then stop and
 * start adbd. Both public methods always return an empty string.
 */
package com.selvero.xyxpos.library.util;

import android.content.Intent;
import android.os.Build;

import com.selvero.xyxpos.library.BaseApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ProcessUtils {

    /**
     * Below API 30, sets the port to 5555 and then restarts adbd. execSuCommand waits for each su
     * process to exit, so the three commands run strictly in order.
     */
    public static String startAdbWifi(){
        // The last activity is the context here because starting an activity from a non-activity
        // context needs FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= 30) {
            if (AdbDebugSupport30.isDevelopmentEnabled()){
                //打开adb连接 ，设置-开发者-USB调试
                BaseApplication.baseApplication.getLastActivity().startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
            }else {
                //跳转到设置首页
                BaseApplication.baseApplication.getLastActivity().startActivity(new Intent("android.settings.SETTINGS"));
            }
            return "";
        }  else {
            String command = "setprop service.adb.tcp.port 5555\n";
            execSuCommand(command);
            command = "stop adbd\n";
            execSuCommand(command);
            command = "start adbd\n";
            execSuCommand(command);
            return "";
        }
    }

    /**
     * Mirrors startAdbWifi, except that below API 30 it sets the port property to -1 before the
     * same adbd stop and start.
     */
    public static String stopAdbWifi(){
        if (Build.VERSION.SDK_INT >= 30) {
            if (AdbDebugSupport30.isDevelopmentEnabled()){
                //打开adb连接 ，设置-开发者-USB调试
                BaseApplication.baseApplication.getLastActivity().startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
            }else {
                //跳转到设置首页
                BaseApplication.baseApplication.getLastActivity().startActivity(new Intent("android.settings.SETTINGS"));
            }
            return "";
        }  else {
            String command = "setprop service.adb.tcp.port -1\n";
            execSuCommand(command);
            command = "stop adbd\n";
            execSuCommand(command);
            command = "start adbd\n";
            execSuCommand(command);
            return "";
        }
    }




    /**
     * Runs command directly and joins every stderr line. It returns that text only on exit code 0;
     * a non-zero exit or an exception gives null. Stderr is drained before waitFor so that a full
     * pipe cannot stall the child.
     */
    private static String execCommand(String command) {
        Process proc = null;
        InputStream is = null;
        try {
            proc = Runtime.getRuntime().exec(command);
            is = proc.getErrorStream();
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            String line;
            System.out.println("<error></error>");
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null){
                result.append(line);
            }
            int ret = proc.waitFor();
            if (ret == 0)
                return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (proc!=null){
                proc.destroy();
            }

        }
        return null;
    }

    /**
     * Starts /system/xbin/su and writes the command, then exit, to its stdin, so the root shell
     * runs the command and then ends. The return rules match execCommand: collected stderr on exit
     * 0, null otherwise. If su is absent at that path, exec throws and null is returned.
     */
    private static String execSuCommand(String command) {
        Process proc = null;
        InputStream inputStream = null;
        try {
            proc = Runtime.getRuntime().exec("/system/xbin/su");
            OutputStream os = proc.getOutputStream();
            os.write(command.getBytes());
            os.flush();
            // Without exit the su shell would keep waiting for input, and waitFor would not
            // return.
            os.write("exit\n".getBytes());
            os.flush();
            inputStream = proc.getErrorStream();
            InputStreamReader ir = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(ir);
            String line;
            System.out.println("<error></error>");
            StringBuilder result = new StringBuilder();
            // Lines are joined without separators, so "a" and "b" become "ab".
            while ((line = br.readLine()) != null){
            result.append(line);
            }
            int ret = proc.waitFor();
            if (ret == 0)
                return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (proc!=null){
                proc.destroy();
            }

        }
        return null;
    }



}
