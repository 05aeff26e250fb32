// Stand-in for the launcher's module provider interface (an ARouter provider).
package com.pridator.service.module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMogoModuleProvider extends IProvider {

    int getType();

    String getModuleName();

    Fragment createFragment(Context context, Bundle savedInstanceState);

    View createView(Context context);

    String getAppPackage();

    String getAppName();

    void onDestroy();
}
