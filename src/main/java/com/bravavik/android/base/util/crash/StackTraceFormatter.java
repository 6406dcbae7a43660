/*
 * Turns a throwable and its cause chain into text, root cause first, trimming frames that each one
 * shares with the exception wrapping it. format collects the chain, takes each throwable's own
 * frames with getStackLines, trims them with removeCommonFrames, and joins the lines. Before
 * returning, it classifies the crash by the package of the first frame and may save or mark an
 * entry in KeyValueCache. CrashReporter.reportError reads those same entries, keyed by the first
 * trace line.
 */
package com.bravavik.android.base.util.crash;

import android.text.TextUtils;

import com.bravavik.android.base.util.FoxBaseSPUtils;
import com.bravavik.android.base.util.cache.KeyValueCache;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StackTraceFormatter {

    private static final String lineSeparator = System.getProperty("line.separator");

    public static String format(Throwable throwable) {

        List<Throwable> throwableList = new ArrayList<>();
        // The contains check stops on a cause cycle, so each throwable appears once; index 0 is
        // the given throwable and the last index is the root cause.
        while (throwable != null && !throwableList.contains(throwable)) {
            throwableList.add(throwable);

            throwable = throwable.getCause();
        }

        List<String> stackTraceLines = new ArrayList<>();
        int throwableIndex = throwableList.size(); //crash带下来的异常长度
        int throwableDepth = throwableIndex - 1; //列表下标, 当前crash类型
        List<String> stackLines = getStackLines(throwableList.get(throwableDepth)); //最下面的异常信息
        // Walks from the root cause outward, trimming each throwable's frames against those of its
        // wrapper before emitting it; only the root cause lacks the " Caused by: " prefix. For A
        // caused by B, the output is B with its trimmed frames, then " Caused by: A" with all of
        // A's frames.
        while (--throwableIndex >= 0) { //向上取
            List<String> previousStackLines = stackLines;
            if (throwableIndex != 0) { //上一个logStack
                stackLines = getStackLines(throwableList.get(throwableIndex - 1));
                removeCommonFrames(previousStackLines, stackLines); //去除相同的信息
            }

            if (throwableIndex == throwableDepth) { //达到最后的桟
                stackTraceLines.add(throwableList.get(throwableIndex).toString()); //所在异常信息
            } else { //引用
                stackTraceLines.add(" Caused by: " + throwableList.get(throwableIndex).toString()); //引用
            }
            stackTraceLines.addAll(previousStackLines);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String stringLine : stackTraceLines) {
            stringBuilder.append(stringLine).append(lineSeparator);
        }
        // The classification reads the same text that is returned.
        saveCrashInfoType( stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * 获得异常的桟指向信息
     */
    private static List<String> getStackLines(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();

        //打印异常信息到当前的输出流
        throwable.printStackTrace(new PrintWriter(stringWriter, true));
        String currentTrackStr = stringWriter.toString();

        // StringTokenizer treats each separator character as a delimiter and skips empty tokens,
        // so blank lines vanish. Frame lines have only whitespace before "at". The loop stops at
        // the first other line after them, which drops the cause section printStackTrace appends.
        StringTokenizer stringTokenizer = new StringTokenizer(currentTrackStr, lineSeparator);
        boolean afterAt = false;
        List<String> labels = new ArrayList<>();
        while (stringTokenizer.hasMoreTokens()) {
            String nextLine = stringTokenizer.nextToken();
            int indexOfAt = nextLine.indexOf("at");
            if (indexOfAt != -1 && nextLine.substring(0, indexOfAt).trim().isEmpty()) {  //代码包含at(指向),并且前面全是空白字符
                labels.add(nextLine);
                afterAt = true;
            } else if (afterAt) { //当仅查找上一堆包含at的代码
                break;
            }
        }

        return labels;
    }

    /**
     * 两次异常信息的重复内容去除
     */
    private static void removeCommonFrames(List<String> previousStackLines, List<String> currentStackLines) {
        // Both lists are compared from the end, in step. A match removes the frame from
        // previousStackLines only, and a mismatch does not stop the walk. Removing at the current
        // index leaves lower indices unchanged; for example, [a, b, main] against [c, main]
        // becomes [a, b].
        int previousIndex = previousStackLines.size() - 1;
        int currentIndex = currentStackLines.size() - 1;
        while (previousIndex >= 0 && currentIndex >= 0) {
            String label1 = previousStackLines.get(previousIndex);
            String label2 = currentStackLines.get(currentIndex);
            if (label1.equals(label2)) {
                previousStackLines.remove(previousIndex);
            }
            previousIndex--;
            currentIndex--;
        }

    }

    //拿出所在异常排除包名出第二行，所在异常是报错行的上一行，第二行均为调用库的包名，以此作为异常信息包名定位，其中，如果异常信息类型未在下面时，按照报错第一行异常信息包名为判定
    private static void saveCrashInfoType(String message){
        // The second line is the first frame. Package "com.bravavik.android" stores type "1" and
        // "com.bun." stores "2". Otherwise, a first line containing "Exception" is saved, keyed by
        // that line.
        String[] newMsg = message.split("\n");
        // Element 0 is the root cause's text. Element 1 is its first kept frame, or the next "
        // Caused by: " line if trimming removed them all. Both types share one key, so the latest
        // classification wins.
        if(newMsg != null && newMsg.length>=2){
            if(newMsg[1].contains("com.bravavik.android")){
                KeyValueCache.put("tuia_sdk_crash_info_type", "1");
            }else if(newMsg[1].contains("com.bun.")){
                KeyValueCache.put("tuia_sdk_crash_info_type", "2");
            }else if(newMsg[0].contains("Exception")){
                saveCrashLog(newMsg);
            }
        }
    }

    //添加保存逻辑
    private static void saveCrashLog(String[] crashLog){
        //存储策略
        StringBuilder saveSb = new StringBuilder();
        // The root cause line is the same text CrashReporter.reportError finds at element 10 of
        // its log, so both share one entry.
        String key = crashLog[0];
        String md = KeyValueCache.get(key);
        // A new entry holds a timestamp, the ten header lines, then the trace lines, each ending
        // in lineSeparator.
        if(TextUtils.isEmpty(md)){
            saveSb.append(System.currentTimeMillis()).append(lineSeparator);
            saveSb.append(CrashReporter.getLogHeader());
            for (String str:crashLog) {
                saveSb.append(str).append(lineSeparator);
            }
            KeyValueCache.put(key,saveSb.toString());
        }else {
            // The interval is in minutes and defaults to -1. With interval 30 and stored time T,
            // the entry is rewritten once the time passes T + 1,800,000 ms. Its first line is
            // replaced by -1 so that reportError sends it.
            int report_interval = FoxBaseSPUtils.getInstance().getInt("tuia_sdk_error_report_interval", -1);
            // A stored -1 passes the test below, so a marked entry stays marked until reportError
            // stores a fresh timestamp. Before the interval passes nothing is written, and a
            // non-numeric first line skips the rewrite.
            String[] strs = md.split("\n");
            try{
                long old_time = Long.parseLong(strs[0]);
                if(old_time+report_interval * 60 * 1000L < System.currentTimeMillis()){
                    saveSb.append(-1).append(lineSeparator);
                    for (int i = 1; i < strs.length; i++) {
                        saveSb.append(strs[i]).append(lineSeparator);
                    }
                    // The stored layout is a timestamp line, then 10 header lines, then the first
                    // trace line. Index 11 is therefore the same key as crashLog[0], and stays so
                    // in the rewritten entry.
                    KeyValueCache.put(strs[11],saveSb.toString());
                }
            }catch (NumberFormatException e){
            }
        }
    }
}
