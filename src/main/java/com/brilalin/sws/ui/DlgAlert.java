/*
 * Returns a new AlertDialog.Builder on the given context; callers set the content and show the
 * dialog themselves.
 */
package com.brilalin.sws.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 공통 알림 다이얼로그 생성.
 */
public class DlgAlert {

	public static AlertDialog.Builder getDialogCreate(Context context) {
		return new AlertDialog.Builder(context);
	}
}
