package app.sync;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the AI agent chat session (the chatAI deep link and the home page's AI card).
 */
public final class AiChatNavigator {
    public static final String AI_AGENT_SESSION_PATH = "/aiagent/activity/AiAgentSessionActivity";

    private AiChatNavigator() {
    }

    public static void open(Context context) {
        ARouter.getInstance().build(AI_AGENT_SESSION_PATH).navigation(context);
    }

    public static void openXiaoqingAiChatPage(Context context) {
        open(context);
    }
}
