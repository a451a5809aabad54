package com.skt.skaf.TSCINSTALL;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.skt.skaf.TSCINSTALL.downloader.Downloader;
import com.skt.skaf.TSCINSTALL.downloader.IDownloader;
import com.skt.skaf.TSCINSTALL.downloader.IDownloaderImpl;
import com.skt.skaf.shared.finals.TLCONSTS;
import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;
import com.skt.skaf.shared.interfaces.IDownState;
import com.skt.skaf.shared.receiver.TLDownStateReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class TLDownPage extends Activity implements View.OnClickListener, IDownState {

	private final String DL_UPGRADE = "DL_UPGRADE";

	final private int MSGBOX_AUTOCLOSE_HANDLER_ID = 100;
	final private int DOWNBOX_AUTOSHOW_HANDLER_ID = 200;
	final private int MSGBOX_CLOSEPOPUP_HANDLER_ID = 300;

	final private int INDEX_REQUEST_TYPE = 0;
	/**
	 * Positions in m_alArgList: request type at 0, product id at 1, and index 2 for the third
	 * token.
	 */
	final private int INDEX_PRODUCT_ID = INDEX_REQUEST_TYPE + 1;
	final private int INDEX_PID_LEN = INDEX_PRODUCT_ID + 1;

	private PopupWindow m_pwPopup = null;
	private PopupWindow m_downPopup = null;
	private LinearLayout m_liMsgLayout = null;
	private LinearLayout m_liDownLayout = null;
	private LinearLayout m_liBtnCon = null;
	private LinearLayout m_llMainBody = null;
	private Button m_btYes = null;
	private Button m_btNo = null;
	private TextView m_tvMsg = null;

	private IDownloaderImpl m_svDownloader = null;
	private ServiceConnection m_serviceConn = null;
	private Handler m_hdlrAutoClose = null;
	private Handler m_hdlrClosePopup = null;

	private ArrayList<String> m_alArgList = null;

	private TextView m_tvNewState = null;
	private TextView m_tvNewPercent = null;
	private TextView m_tvNewName = null;
	private ProgressBar m_pbNewProgress = null;
	private Button m_btNewCancel = null;

	private String m_strPid = "";
	private int m_nDownState = 0;// 0:ready, 1:down, 2:fail, 4:down complete, 5:installing

	private TLDownStateReceiver m_rvStateReceiver = null;

	// ###########################################################################
	// Lifecycle Method
	// ###########################################################################
	@Override
	public void onCreate(Bundle savedInstanceState) {
		TLTrace.Debug(">> Z0000OMPDL::onCreate()");

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.layout_background);

		initialSetting();
	}

	@Override
	protected void onStart() {
		TLTrace.Debug(">> Z0000OMPDL::onStart()");
		addListener();
		super.onStart();
	}

	@Override
	protected void onPause() {
		TLTrace.Debug(">> Z0000OMPDL::onPause()");
		super.onPause();
	}

	@Override
	protected void onResume() {
		TLTrace.Debug(">> Z0000OMPDL::onResume()");
		super.onResume();
		// The progress popup is shown through a 100 ms delayed message rather than directly,
		// because showAtLocation needs the background view to be attached to a window, and that is
		// not yet the case during onCreate or the first onResume. The isShowing check keeps a
		// later resume from showing it a second time, or over a message or the cancel prompt.
		new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				if (msg.what == DOWNBOX_AUTOSHOW_HANDLER_ID) {
					if (!m_downPopup.isShowing() && !m_pwPopup.isShowing()) {
						m_downPopup.showAtLocation(
								(View) findViewById(R.id.BG_LL_MAIN), Gravity.CENTER,
								0, 0);
					}
				}
			}
		}.sendEmptyMessageDelayed(DOWNBOX_AUTOSHOW_HANDLER_ID, 100);
	}

	@Override
	protected void onStop() {
		TLTrace.Debug(">> Z0000OMPDL::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		TLTrace.Debug(">> Z0000OMPDL::onDestroy()");
		// The listener is removed before init(), which nulls the views that the callbacks write
		// to.
		removeListener();
		init();
		super.onDestroy();
	}

	// ###########################################################################
	// Listener
	// ###########################################################################
	@Override
	public void onClick(View v) {
		TLTrace.Debug(">> Z0000OMPDL::onClick()");
		switch (v.getId()) {
		case R.id.SB_BT_CANCEL:
			TLTrace.Debug("++ SB_BT_CANCEL");
			// In state 5 the page cannot be cancelled. A notice is shown instead, and it also ends
			// the page after 3 s. In every other state the confirmation popup replaces the
			// progress popup.
			if (m_nDownState == TLCONSTS.DOWN_STATUS_INSTALLING) {
				String strPopup = "설치중 입니다.";
				uiShowTextPopup(strPopup);
				uiCloseDownPopup();
			} else {
				uiShowCancelPopup();
				uiCloseDownPopup();
			}
			break;
		case R.id.MB_BT_YES:
			TLTrace.Debug("++ MB_BT_YES");
			// "Yes" stops the requested download, if there is one, and ends the page.
			requestStop();
			uiCloseDownPopup();
			uiCloseCancelPopup();
			finish();
			break;
		case R.id.MB_BT_NO:
			TLTrace.Debug("++ MB_BT_NO");
			// "No" brings back the progress popup.
			uiShowDownPopup();
			uiCloseCancelPopup();
			break;
		default:
			break;
		}
	}

	// ###########################################################################
	// implements IDownState callback
	// ###########################################################################
	/*----------------------------------------------------------------------------------------------
	 * Method 명	: onChangedPercent()
	 * 기      능	: percent 가 변경되었음을 알려주는 Callback
	 * 매      개	: strPid, nRatio, strName
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	public void onChangedPercent(String strPid, int nRatio, String strName) {
		TLTrace.Debug(">> Z0000OMPDL::onChangedPercent()");
		TLTrace.Debug("++ strPid : " + strPid);
		TLTrace.Debug("++ nRatio : " + nRatio);
		TLTrace.Debug("++ strName : " + strName);

		// Updates apply only to the product this page requested. An empty id never matches, so
		// nothing is updated before the request is made.
		if (m_strPid.equals(strPid) && !strPid.equals("")) {
			m_pbNewProgress.setProgress(nRatio);

			changePercentText(nRatio);
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: onChangedState()
	 * 기      능	: 상태가 변경되었음을 알려주는 Callback
	 * 매      개	: strPid, nState
	 * 		nState
	 * 		0 : READY
	 * 		1 : RUNNING
	 * 		4 : DOWN_COMPLETE
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	public void onChangedState(String strPid, int nState) {
		TLTrace.Debug(">> Z0000OMPDL::onChangedState()");
		TLTrace.Debug("++ strPid : " + strPid);
		TLTrace.Debug("++ nState : " + nState);

		// States reported for other products are ignored.
		if (!m_strPid.equals(strPid)) {
			TLTrace.Debug("-- return()");
			return;
		} else {
			switch (nState) {
			case TLCONSTS.DOWN_STATUS_READY:
				TLTrace.Debug("++ DOWN_STATUS_READY");
				m_nDownState = TLCONSTS.DOWN_STATUS_READY;
				m_tvNewState.setText("준비 중입니다.");
				break;
			case TLCONSTS.DOWN_STATUS_RUNNING:
				m_nDownState = TLCONSTS.DOWN_STATUS_RUNNING;
				TLTrace.Debug("++ DOWN_STATUS_RUNNING");
				m_tvNewState.setText("다운로드 중입니다.");
				break;
			// Download completion closes both popups and ends this page.
			case TLCONSTS.DOWN_STATUS_DOWN_COMPLETE:
				m_nDownState = TLCONSTS.DOWN_STATUS_DOWN_COMPLETE;
				TLTrace.Debug("++ DOWN_STATUS_DOWN_COMPLETE");
				m_tvNewState.setText("설치 중입니다.");
				uiCloseDownPopup();
				uiCloseCancelPopup();
				finish();
				break;
			default:
				break;
			}
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: onErrorState()
	 * 기      능	: 에러 시 callback
	 * 매      개	: strPid, nState, nErrType, nErrCode
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	public void onErrorState(String strPid, int nState, int nErrType,
			int nErrCode) {
		TLTrace.Debug(">> Z0000OMPDL::onErrorState()");

		// Errors reported for other products are ignored. An error of this page's product shows the
		// failure popup, which ends this page after 3 s.
		if (!m_strPid.equals(strPid)) {
			TLTrace.Debug("-- return()");
			return;
		}
		m_nDownState = 2;
		String strPopup = "다운로드를 실패 하였습니다.";
		uiShowTextPopup(strPopup);
		uiCloseDownPopup();
	}

	// ###########################################################################
	// Activity Key Event
	// ###########################################################################
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TLTrace.Debug(">> Z0000OMPDL::onKeyDown()");
		boolean bReturn = true;

		try {
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU: {
				TLTrace.Debug("++ KEYCODE_MENU");
			}
				break;
			case KeyEvent.KEYCODE_BACK: {
				TLTrace.Debug("++ KEYCODE_BACK");
				// Both popups are created non-focusable, so Back reaches this method even while
				// one is open. If m_hdlrAutoClose is null, no text popup has been shown, so the
				// open popup is the cancel prompt and Back acts like "No". While a text popup is
				// open, Back is consumed and the 3 s auto-close still runs.
				if (m_pwPopup.isShowing()) {
					if (m_hdlrAutoClose == null) {
						uiShowDownPopup();
						uiCloseCancelPopup();
					}
					return bReturn;
				} else {
					if (m_nDownState == TLCONSTS.DOWN_STATUS_INSTALLING) {
						String strPopup = "설치중 입니다.";
						uiShowTextPopup(strPopup);
						uiCloseDownPopup();
					} else {
						uiShowCancelPopup();
						uiCloseDownPopup();
					}
				}
			}
				break;
			default: {
				TLTrace.Debug("-- break ( default key event )");
				bReturn = super.onKeyDown(keyCode, event);
			}
				break;
			}
		} catch (Exception e) {
			TLTrace.Error("++ e.getMessage() = %s", e.getMessage());
			e.printStackTrace();
			bReturn = super.onKeyDown(keyCode, event);
		}
		return bReturn;
	}

	// ###########################################################################
	// private Method
	// ###########################################################################
	/*----------------------------------------------------------------------------------------------
	 * Method 명	: requestDownload()
	 * 기      능	: 다운로드를 요청 한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void requestDownload() {
		String strPid = "";
		String strBillKey = "";
		String strCid = "";
		String strBillType = "M";
		int nArgSize = 0;

		TLTrace.Debug(">> Z0000OMPDL::requestDownload()");

		if (m_alArgList == null) {
			showErrorPopup(TLCONSTS.ERROR_WRONG_ARGUMENT);
			TLTrace.Debug("-- return( m_alArgList is null )");
			return;
		}

		nArgSize = m_alArgList.size();
		TLTrace.Debug("++ nArgSize=%d", nArgSize);

		// Exactly three tokens are required. The third is not read in this method.
		if (m_alArgList.size() != 3) {
			showErrorPopup(TLCONSTS.ERROR_WRONG_ARGUMENT);
			TLTrace.Debug("-- return( param size not matched)");
			return;
		}

		String strRequestType = m_alArgList.get(INDEX_REQUEST_TYPE);
		// Only DL_UPGRADE is served. Any other type shows the "no product" popup, which then
		// finishes the page.
		if (!strRequestType.equals(DL_UPGRADE)) {
			showErrorPopup(TLCONSTS.ERROR_WRONG_ARGUMENT);
			TLTrace.Debug("-- return( not support download type )");
			return;
		}

		strPid = m_alArgList.get(INDEX_PRODUCT_ID);
		TLTrace.Debug("++ strPid=%s", strPid);

		// 결제 key 및 cid 설정 (다른 캐리어 또는 미지원 단말은 OTHERS)
		strBillKey = "FREE1000000000000000";
		if (TLUtility.isOtherCarrier() || TLUtility.isUnsupportedDevice())
			strCid = "OTHERS";
		else
			strCid = "SHOPCL";

		// m_strPid is set only after the arguments pass validation. On any rejection it stays
		// empty, so requestStop does nothing and progress callbacks are ignored.
		m_strPid = strPid;

		TLTrace.Debug("++ strPid=%s", strPid);
		TLTrace.Debug("++ strBillKey=%s", strBillKey);
		TLTrace.Debug("++ strCid=%s", strCid);
		TLTrace.Debug("++ strBillType=%s", strBillType);

		try {
			// A failed request is only logged. The progress popup stays up and no error is shown.
			m_svDownloader.requestDownload(strCid, strPid, strBillKey,
					strBillType, "com.skt.skaf.A000Z00040", TLCONSTS.CONTENT_TSTORE_DOWNLOAD_LAUNCHER);
		} catch (Exception e) {
			TLTrace.Error("-- error ( requestDownload() request fail! )");
			e.printStackTrace();
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: requestStop()
	 * 기      능	: 다운로드를 중지시킨다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void requestStop() {
		TLTrace.Debug(">> Z0000OMPDL::requestStop()");

		if (m_strPid.equals("")) {
			TLTrace.Debug("-- return ( requestProduct is null )");
		} else {
			try {
				m_svDownloader.stop(m_strPid, "");
			} catch (Exception e) {
				TLTrace.Error("-- error ( requestStop() request fail! )");
				e.printStackTrace();
			}
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: createMsgBox()
	 * 기      능	: MsgBox를 생성한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void createMsgBox() {
		TLTrace.Debug(">> Z0000OMPDL::createMsgBox()");

		// The last argument makes the popup non-focusable, so key events stay with the activity.
		// The dialog theme's window background gives the popup a dialog look.
		m_pwPopup = new PopupWindow(m_liMsgLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);

		Resources.Theme dialogTheme = getResources().newTheme();
		dialogTheme.applyStyle(android.R.style.Theme_Dialog, true);
		TypedArray ta = dialogTheme
				.obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		m_pwPopup.setBackgroundDrawable(ta.getDrawable(0));
		ta.recycle();

		m_pwPopup.setOutsideTouchable(false);

		m_liBtnCon = (LinearLayout) m_liMsgLayout
				.findViewById(R.id.MB_LI_BTN_CON);

		m_btYes = (Button) m_liMsgLayout.findViewById(R.id.MB_BT_YES);
		m_btNo = (Button) m_liMsgLayout.findViewById(R.id.MB_BT_NO);

		m_tvMsg = (TextView) m_liMsgLayout.findViewById(R.id.MB_TV_MSG);

		m_btYes.setOnClickListener(this);
		m_btNo.setOnClickListener(this);
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: createDownBox()
	 * 기      능	: DownBox를 생성한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void createDownBox() {
		TLTrace.Debug(">> Z0000OMPDL::createDownBox()");

		// Same setup as the message box: non-focusable, dialog background, no outside touch.
		m_downPopup = new PopupWindow(m_liDownLayout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);

		Resources.Theme dialogTheme = getResources().newTheme();
		dialogTheme.applyStyle(android.R.style.Theme_Dialog, false);
		TypedArray ta = dialogTheme
				.obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		m_downPopup.setBackgroundDrawable(ta.getDrawable(0));
		ta.recycle();

		m_downPopup.setOutsideTouchable(false);

		m_llMainBody = (LinearLayout) m_liDownLayout
				.findViewById(R.id.SD_LL_BODY);

		m_tvNewPercent = (TextView) m_liDownLayout
				.findViewById(R.id.SD_TV_PERCENT);

		m_tvNewName = (TextView) m_liDownLayout.findViewById(R.id.SD_TV_NAME);
		m_tvNewState = (TextView) m_liDownLayout.findViewById(R.id.SD_TV_STATE);

		m_btNewCancel = (Button) m_liDownLayout.findViewById(R.id.SB_BT_CANCEL);
		m_pbNewProgress = (ProgressBar) m_liDownLayout
				.findViewById(R.id.SB_PB_PROGRESS);

		m_btNewCancel.setOnClickListener(this);
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: uiShowTextPopup()
	 * 기      능	: 경고창을 띄운다.(text)
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void uiShowTextPopup(String strMsg) {
		TLTrace.Debug(">> Z0000OMPDL::uiShowTextPopup()");

		// An open prompt is dismissed at once, so that the message below is shown in its place.
		if (m_pwPopup.isShowing()) {
			m_pwPopup.dismiss();
			uiCloseCancelPopup();
		}

		m_liBtnCon.setVisibility(View.GONE);
		m_tvMsg.setText(strMsg);
		m_pwPopup.showAtLocation((View) findViewById(R.id.BG_LL_MAIN), Gravity.CENTER,
				0, 0);

		// A text popup hides the button row and closes itself after 3000 ms, then finishes the
		// activity. Every text popup therefore ends this page, unless uiCloseCancelPopup removes
		// the message first.
		m_hdlrAutoClose = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				if (msg.what == MSGBOX_AUTOCLOSE_HANDLER_ID) {
					uiCloseCancelPopup();
					finish();
				}
			}
		};
		m_hdlrAutoClose.sendEmptyMessageDelayed(MSGBOX_AUTOCLOSE_HANDLER_ID,
				3000);
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: uiShowCancelPopup()
	 * 기      능	: 중지창을 띄운다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void uiShowCancelPopup() {
		TLTrace.Debug(">> Z0000OMPDL::uiShowCancelPopup()");

		if (m_pwPopup.isShowing()) {
			uiCloseCancelPopup();
		}

		m_liBtnCon.setVisibility(View.VISIBLE);
		m_tvMsg.setText("다운로드를 취소 하시겠습니까?");
		m_pwPopup.showAtLocation((View) findViewById(R.id.BG_LL_MAIN), Gravity.CENTER,
				0, 0);
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: uiShowDownPopup()
	 * 기      능	: 다운로드 진행창을 띄운다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void uiShowDownPopup() {
		TLTrace.Debug(">> Z0000OMPDL::uiShowDownPopup()");

		if (!m_downPopup.isShowing()) {
			m_downPopup.showAtLocation((View) findViewById(R.id.BG_LL_MAIN),
					Gravity.CENTER, 0, 0);
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: uiCloseCancelPopup()
	 * 기      능	: 중지창 및 경고창을 닫는다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void uiCloseCancelPopup() {
		TLTrace.Debug(">> Z0000OMPDL::uiCloseCancelPopup()");

		// Dismissal is deferred by a 10 ms message instead of calling dismiss() at once. Each call
		// replaces m_hdlrClosePopup, so the field only refers to the handler created most
		// recently.
		if (m_pwPopup.isShowing()) {
			m_hdlrClosePopup = new Handler() {
				@Override
				public void handleMessage(android.os.Message msg) {
					if (msg.what == MSGBOX_CLOSEPOPUP_HANDLER_ID) {
						m_pwPopup.dismiss();
					}
				}
			};
			m_hdlrClosePopup.sendEmptyMessageDelayed(
					MSGBOX_CLOSEPOPUP_HANDLER_ID, 10);
		}

		// Removing the pending auto-close keeps a text popup that was closed early from finishing
		// the activity 3 s later.
		if ((m_hdlrAutoClose != null) && (m_hdlrAutoClose.hasMessages(MSGBOX_AUTOCLOSE_HANDLER_ID))) {
			m_hdlrAutoClose.removeMessages(MSGBOX_AUTOCLOSE_HANDLER_ID);
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: uiCloseDownPopup()
	 * 기      능	: 다운로드 중 창을 닫는다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void uiCloseDownPopup() {
		TLTrace.Debug(">> Z0000OMPDL::uiCloseDownPopup()");

		if (m_downPopup.isShowing()) {
			m_hdlrClosePopup = new Handler() {
				@Override
				public void handleMessage(android.os.Message msg) {
					if (msg.what == MSGBOX_CLOSEPOPUP_HANDLER_ID) {
						m_downPopup.dismiss();
					}
				}
			};
			m_hdlrClosePopup.sendEmptyMessageDelayed(
					MSGBOX_CLOSEPOPUP_HANDLER_ID, 10);
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: init()
	 * 기      능	: 초기화 하기 위해 호출한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void init() {
		TLTrace.Debug(">> Z0000OMPDL::init()");

		// Unbind while m_svDownloader is still set. Pending auto-close and close messages are
		// removed before the handler references are dropped.
		unBindDownloader();

		m_pwPopup = null;
		m_downPopup = null;
		m_liBtnCon = null;
		m_liMsgLayout = null;
		m_liDownLayout = null;
		m_llMainBody = null;
		m_tvNewState = null;
		m_tvNewPercent = null;
		m_tvNewName = null;
		m_pbNewProgress = null;
		m_btNewCancel = null;
		m_strPid = "";
		m_nDownState = 0;

		if ((m_hdlrAutoClose != null)
				&& (m_hdlrAutoClose.hasMessages(MSGBOX_AUTOCLOSE_HANDLER_ID))) {
			m_hdlrAutoClose.removeMessages(MSGBOX_AUTOCLOSE_HANDLER_ID);
		}
		m_hdlrAutoClose = null;

		if ((m_hdlrClosePopup != null)
				&& (m_hdlrClosePopup.hasMessages(MSGBOX_CLOSEPOPUP_HANDLER_ID))) {
			m_hdlrClosePopup.removeMessages(MSGBOX_CLOSEPOPUP_HANDLER_ID);
		}
		m_hdlrClosePopup = null;

		if (m_alArgList != null) {
			m_alArgList.clear();
			m_alArgList = null;
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: initialSetting()
	 * 기      능	: 초기 구동 시 설정한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void initialSetting() {
		TLTrace.Debug(">> Z0000OMPDL::initialSetting()");

		// Order matters here. The layouts must be inflated before both popups are built from them.
		// Binding comes last because its callback starts the download and may show the popups.
		parseArg();

		saveServerMode(this);

		findComponentIds();

		createDownBox();
		createMsgBox();

		bindDownloader();
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: parseArg()
	 * 기      능	: intent 로 넘어온 값을 이용하여 parsing 한다
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void parseArg() {
		TLTrace.Debug(">> Z0000OMPDL::parseArg()");

		Intent argIntent = getIntent();

		Bundle bundle = argIntent.getExtras();

		if (m_alArgList == null)
			m_alArgList = new ArrayList<String>();
		else
			m_alArgList.clear();

		if (bundle != null) {

			// The extra holds one whitespace-separated string, decoded with the platform default
			// charset. For example, "DL_UPGRADE P1 X" gives three tokens: the request type, the
			// product id and one more. If the extra is missing, new String(null) throws, the list
			// stays empty, and requestDownload later rejects it on size.
			byte[] bByte = bundle.getByteArray("com.skt.skaf.COL.URI");
			String strURI;
			try {
				strURI = new String(bByte);
				TLTrace.Debug("++ strURI=%s", strURI);

			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			String strToken = null;
			StringTokenizer st = new StringTokenizer(strURI);
			while (st.hasMoreTokens()) {
				strToken = st.nextToken();

				m_alArgList.add(strToken);
				TLTrace.Debug("++ strToken=%s", strToken);
			}

			// Clearing the intent means the arguments are read only once. A second parseArg call
			// would fail because getIntent() now returns null.
			setIntent(null);
		} else {
			TLTrace.Debug("-- return ( bundle is null )");
		}

	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: findComponentIds()
	 * 기      능	: Inflate 한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void findComponentIds() {
		TLTrace.Debug(">> Z0000OMPDL::findComponentIds()");

		m_liMsgLayout = (LinearLayout) View.inflate(this,
				R.layout.layout_msg_popup, null);
		m_liDownLayout = (LinearLayout) View.inflate(this,
				R.layout.layout_down_popup, null);
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: bindDownloader()
	 * 기      능	: Downloader 를 binding 한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void bindDownloader() {

		// downloader initialize
		m_serviceConn = new ServiceConnection() {

			@Override
			public void onServiceConnected(ComponentName name, IBinder bind) {
				TLTrace.Debug(">> EPDownloadManager::onServiceConnected()");

				// m_svDownloader is assigned before requestDownload runs, because the request
				// depends on it. The download starts only from this callback, after setInfo.
				m_svDownloader = (IDownloaderImpl) IDownloader.Stub.asInterface(bind);
				String strMDN = TLUtility.getMDN(getApplicationContext());
				String strModelCode = TLUtility.getModelCode();

				TLTrace.Debug("++ strMDN = %s", strMDN);
				TLTrace.Debug("++ strModelCode = %s", strModelCode);
				m_svDownloader.setInfo(strMDN, strModelCode);

				// download
				requestDownload();
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				TLTrace.Debug(">> EPDownloadManager::onServiceDisconnected()");
				// After a disconnect m_svDownloader is null, and the call in requestStop throws
				// inside its catch.
				m_svDownloader = null;
			}
		};

		Intent intent = new Intent(TLDownPage.this, Downloader.class);
		bindService(intent, m_serviceConn, Context.BIND_AUTO_CREATE);

	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: unBindDownloader()
	 * 기      능	: Downloader 와 binding 을 해제 한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void unBindDownloader() {
		TLTrace.Debug(">> Z0000OMPDL::unBindDownloader()");
		// The binding is released whether or not the service is connected now.
		if (m_serviceConn != null) {
			unbindService(m_serviceConn);
			m_svDownloader = null;
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: addListener()
	 * 기      능	: Broadcast 수신을 등록한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void addListener() {
		TLTrace.Debug(">> Z0000OMPDL::addListener()");
		TLDownStateReceiver.addListener(this);
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: removeListener()
	 * 기      능	: Broadcast 수신 해제를 한다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void removeListener() {
		TLTrace.Debug(">> Z0000OMPDL::removeListener()");
		TLDownStateReceiver.removeListener();
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: showErrorPopup()
	 * 기      능	: 에러 popup 을 보여준다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void showErrorPopup(int nErrType) {
		TLTrace.Debug(">> Z0000OMPDL::showErrorPopup()");

		switch (nErrType) {
		case TLCONSTS.ERROR_WRONG_ARGUMENT:
			String strPopup = "다운로드를 받을 상품이 없습니다.";
			uiShowTextPopup(strPopup);
			uiCloseDownPopup();
			break;
		default:
			break;
		}
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: changePercentText()
	 * 기      능	: percent 가 변경 되었음을 알려준다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private void changePercentText(int nPercent) {
		TLTrace.Debug(">> Z0000OMPDL::changePercentText()");

		// For example, 42 becomes "42%".
		m_tvNewPercent.setText(nPercent + "%");
	}

	/*----------------------------------------------------------------------------------------------
	 * Method 명	: killProcess()
	 * 기      능	: 프로세스를 종료시킨다.
	 * 매      개	: 
	 * 반  환  값	: 
	 * 처리 내용	: 
	---------------------------------------------------------------------------------------------*/
	private static void killProcess() {
		TLTrace.Debug(">> A000Z00040::killProcess()");
		try {
			// The Handler is bound to the calling thread's Looper and kills this process 1500 ms
			// after the call. On a thread without a Looper, new Handler() throws, and that is
			// caught below.
			new Handler() {
				@Override
				public void handleMessage(android.os.Message msg) {
					if (msg.what == 1000) {
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}
				}
			}.sendEmptyMessageDelayed(1000, 1500);

		} catch (Exception e) {
			TLTrace.Error("++ e.msg() = %s", e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * info 디렉터리를 만들고 기존 ServerMode 파일을 삭제한다.
	 */
	public static void saveServerMode(Context context) {
		TLTrace.Debug(">> EPUtility::saveServerMode()");

		// The app's own data directory, where Downloader.onBind looks for ServerMode.dat. The
		// method creates the info directory if it is missing and deletes any existing
		// ServerMode.dat. It writes no file, and the mkdirs result is only logged.
		String strPath = TLUtility.getRootAppPath(context) + "/info/ServerMode.dat";
		File dir = new File(
				TLUtility.getRootAppPath(context) + "/info");
		if (!dir.exists()) {
			boolean bSuccess = dir.mkdirs();
			TLTrace.Debug("++ mkdirs bSuccess : " + bSuccess);
		}
		File file = new File(strPath);
		if (file.exists())
			file.delete();
	}
}
