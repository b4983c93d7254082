package com.zenlanor.cma.clauncher;

import android.app.Activity;
import android.os.Bundle;

/**
 * The home screen: the workspace, with the left screen beside it.
 */
public class Launcher extends Activity {

    private static Launcher instance;

    private Workspace workspace;

    public static Launcher getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.launcher);
        workspace = (Workspace) findViewById(R.id.workspace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public boolean isWorkspaceVisible() {
        return workspace.getVisibility() == android.view.View.VISIBLE;
    }
}
