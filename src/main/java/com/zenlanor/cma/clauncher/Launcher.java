package com.zenlanor.cma.clauncher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zenlanor.cma.clauncher.leftscreen.MainContentContainer;
import com.zenlanor.elegant.util.ActivityOpener;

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
        MainContentContainer mainContent = (MainContentContainer) findViewById(R.id.main_content_container);
        mainContent.setWorkspace(workspace);
        mainContent.setLeftScreen((ViewGroup) findViewById(R.id.left_screen_layer));
        mainContent.enableLeftScreen();
    }

    public void openSearch() {
        ActivityOpener.open(this, new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH));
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
