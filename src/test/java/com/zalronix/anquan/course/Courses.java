package com.zalronix.anquan.course;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.List;

/** Test helper of the course screens. */
final class Courses {

    private Courses() {
    }

    /**
     * Lets requests still running from an earlier test answer before the server is reset: an
     * answer arriving after the reset would be "login expired" and log the new test out.
     */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Butterknife's @OnClick listeners drop a click while their static "enabled" flag waits for a
     * main-looper post; a test that ended before that post ran leaves it false. Sets it back.
     */
    static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The subjects the user chose, as the question-bank tab keeps them. */
    static void chooseSubjects(String json) {
        List<ClassifyFilterInfo> list = new Gson().fromJson(json, new TypeToken<List<ClassifyFilterInfo>>() {
        }.getType());
        AppSettings.setClassifyFilterInfoList(list);
    }

    /** The first fragment of the type in the manager or its children. */
    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The laid-out row view at the position, or null while the list is not laid out. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
