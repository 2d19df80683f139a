/*
 * Holds the single PluginEntry instance, which binds ChatPluginExport as the plugin's export
 * class, and resolves an Activity or Context for plugin calls. Both resolvers try the param's
 * "context" entry, then its "activity" entry, then FNChat's global value, and return null when
 * none of these has the required type.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.content.Context;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.sdk.kit.sdk.PluginEntry;

public class ChatPlugin extends PluginEntry {

	private ChatPlugin() {
		
		super(ChatPluginExport.class);
	}
	
	private static PluginEntry mPlugin = new ChatPlugin();

	public static PluginEntry getInstance() {
		return mPlugin;
	}
	
	/**
	 * For example, a param whose "context" holds an application Context but whose "activity" holds
	 * an Activity yields that Activity, because the Context fails the instanceof check and the
	 * lookup moves on.
	 */
	public static Activity getAtivity(ChatParam param){
		Object activityObj = null;
		if(param != null){
			activityObj = param.getObj("context");
			if(activityObj == null || !(activityObj instanceof Activity)){
				activityObj = param.getObj("activity");
			}
		}
		
		if(activityObj == null || !(activityObj instanceof Activity)){
			activityObj = FNChat.getActivity();
		}
		
		if(activityObj != null && activityObj instanceof Activity){
			return (Activity)activityObj;
		}
		
		return null;
	}
	
	/**
	 * An Activity stored under "context" is returned directly here, since every Activity is a
	 * Context.
	 */
	public static Context getContext(ChatParam param){
		Object contextObj = null;
		if(param != null){
			contextObj = param.getObj("context");
			if(contextObj == null || !(contextObj instanceof Context)){
				contextObj = param.getObj("activity");
			}
		}
		
		if(contextObj == null || !(contextObj instanceof Context)){
			contextObj = FNChat.getContext();
		}
		
		if(contextObj != null && contextObj instanceof Context){
			return (Context)contextObj;
		}
		
		return null;
	}
}
