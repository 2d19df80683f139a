/*
 * Shows messages in a single process-wide Toast built lazily from a custom layout. Later calls
 * reuse it and only replace the text. The message must be non-null because its toString() is
 * called.
 */
package com.lanvelor.chat.ui.half.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvelor.chat.ui.half.R;

public class ToastHelper {
	private static Toast toast = null;
	private static View toastView = null;
	private static TextView toastText = null;
	private static boolean enabled = true;
	
	private static void inflateToastView(Context context){
		// 加载自定义View布局
		LayoutInflater inflater = LayoutInflater.from(context);
		// 加载布局
		toastView = inflater.inflate(R.layout.fnchat_toast, null);
		toastText = (TextView) toastView.findViewById(R.id.fnchat_toast_tv_content);
	}
	
	public static void show(Context context, Object message){
		if(!enabled){
			return;
		}
		// Double-checked creation under the class lock. Once the toast exists, the outer check
		// skips locking.
		if(toast == null){
			synchronized(ToastHelper.class){
				if(toast == null){
					toast = new Toast(context);
					// Any earlier view is detached from its parent before a fresh one is inflated
					// for the new toast.
					if(toastView != null){
						ViewGroup parent = (ViewGroup) toastView.getParent();
						if(parent != null){
							parent.removeAllViews();
						}
						toastView = null;
						toastText = null;
					}
					inflateToastView(context);
					// 配置Toast信息
					toast.setView(toastView);
					// 设置显示时间（长与短）
					toast.setDuration(Toast.LENGTH_SHORT);
				}
			}
		}
		// 显示消息
		toastText.setText(message.toString());
		toast.show();
	}
}
