/*
 * Shows an entry screen that decides whether the target app must be installed or can be launched.
 * onCreate loads the layout, shows the loading panel and binds the shared protocol manager to this
 * activity. Each onResume starts a worker thread that fills the UA profile if it is empty, fetches
 * the server's product ID and version when they are not yet known, and then posts
 * checkInstalledTstore to the UI thread. That check compares the installed version with the server
 * version and switches to the install or run panel, whose buttons start the download screen or the
 * installed app. Lookup failures show an alert and end the process shortly afterwards.
 */
package com.skt.skaf.TSCINSTALL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;
import com.skt.skaf.shared.manager.TLProtManager;

public class TLMainPage extends Activity implements View.OnClickListener {
	
	/**
	 * Set in onCreate. The worker thread in onResume reads the screen configuration through it,
	 * and getActivity hands it to other classes.
	 */
	private static Activity mainActiviy = null;
	
	private Button m_btInstall = null;
	private Button m_bvRun = null;
	
	private ProgressBar m_pbLoading = null;
	
	private LinearLayout m_llInstall = null;
	private LinearLayout m_llProt = null;
	private LinearLayout m_llRun = null;
	
	/**
	 * Shared singleton that is given this activity as context in onCreate and nulled in exit.
	 */
	private TLProtManager	m_protManager = null;
	/**
	 * Product ID and version reported by the server. checkSupportTstore fills them, and later
	 * resumes reuse them until exit clears them.
	 */
	private String			m_strTstorePid = null;
	private String			m_strTstoreVer = null;
	
	/**
	 * Created together with the activity on the main thread, so runnables posted from the worker
	 * thread run on the UI thread, where views may be changed.
	 */
	private Handler			m_handler = new Handler();
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		TLTrace.Debug(">> TstoreInstallerActivity::onCreate()");
        super.onCreate(savedInstanceState);
        
        /** Layout */
        setContentView(R.layout.layout_main);
        
        /** Init */
        initialize();
        
        /** Protocol Manager Init */
        m_protManager = TLProtManager.getInstance();
		m_protManager.setContext(this);
		
		mainActiviy = this;
    }
	
	@Override
	protected void onStart() {
		TLTrace.Debug(">> TstoreInstallerActivity::onStart()");
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		TLTrace.Debug(">> TstoreInstallerActivity::onResume()");
		
		/** Protocol init */
		new Thread() {
			
			public void run() {            	

				String strUAProfile	= TLUtility.getUAProfileData();
				TLTrace.Debug("++ strUAProfile = " + strUAProfile);
				// When no UA profile is available yet, one is built from the model code the
				// protocol manager looks up. Model code 9999 on an extra-large screen gets a fixed
				// tablet profile, and any other non-empty code is embedded in the phone profile.
				// An empty or null model code leaves the profile unset, and lookup exceptions are
				// only printed.
				if(strUAProfile == null || strUAProfile.equals("")) {
					try {
						String strModelCode = m_protManager.searchModelCode();
						if (strModelCode != null && !strModelCode.equals("")) {
							Configuration config = mainActiviy.getResources().getConfiguration();
							TLTrace.Debug("++ screenLayout = " + config.screenLayout);
							if("9999".equals(strModelCode) && ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
									== Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
								TLTrace.Debug("++ screenLayout = Tablet");
								TLUtility.m_strUAProfileData = "0108CT00750AD720280230016";
							}
							else {
								TLTrace.Debug("++ screenLayout = SmartPhone");
								TLUtility.m_strUAProfileData = "0108C" + strModelCode + "50AD720280230016";
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// The server lookup is skipped when both values are already known. If the lookup
				// fails it returns false and the install check is not scheduled, because
				// checkSupportTstore has already queued the alert.
				boolean bSuccessCheck = true;
				if(m_strTstorePid == null || m_strTstorePid.equals("") || 
						m_strTstoreVer == null || m_strTstoreVer.equals("")) { 
					bSuccessCheck = checkSupportTstore();
				}
				if(bSuccessCheck) {
					// The check is delayed by 500 ms and posted through m_handler because
					// checkInstalledTstore changes views, which the worker thread must not touch.
					m_handler.postDelayed(new Runnable() {
						public void run() {
							// onDestroy clears the views when the screen was left meanwhile
							if(m_llProt != null)
								checkInstalledTstore();
						};
					}, 500);
				}
			}
		}.start();
				
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		TLTrace.Debug(">> TstoreInstallerActivity::onDestroy()");
		
		// Nulling the views here makes runnables still queued on m_handler see a null m_llProt and
		// do nothing.
		exit();
		
		super.onDestroy();
	}
	
	/************************************************
	 *	@brief		Initialize
	 *	
	 *	@remarks
	 ***********************************************/
	private void initialize() {
		TLTrace.Debug(">> TstoreInstallerActivity::initialize()");
		
		/*------------------------------------------------------------------------------------------------------
		 * Button 
		 *-----------------------------------------------------------------------------------------------------*/
		m_btInstall = (Button)findViewById(R.id.TI_BT_INSTALL);
		m_bvRun = (Button)findViewById(R.id.TI_BT_RUN);
		
		/*------------------------------------------------------------------------------------------------------
		 * ProgressBar
		 * ----------------------------------------------------------------------------------------------------*/
		m_pbLoading = (ProgressBar)findViewById(R.id.TI_PB_LOADING);
		
		/*------------------------------------------------------------------------------------------------------
		 * Button Listener
		 *-----------------------------------------------------------------------------------------------------*/
		m_btInstall.setOnClickListener(this);
		m_bvRun.setOnClickListener(this);
		
		/*------------------------------------------------------------------------------------------------------
		 * LinearLayout
		 * ----------------------------------------------------------------------------------------------------*/
		m_llInstall = (LinearLayout)findViewById(R.id.TI_LL_INSTALL);
		m_llProt = (LinearLayout)findViewById(R.id.TI_LL_PROT);
		m_llRun = (LinearLayout)findViewById(R.id.TI_LL_RUN);
		
		// The screen starts in the loading state, and the install or run panel replaces it only
		// after the deferred check.
		uiProtState();
	}
	
	/************************************************
	 *	@brief		Exit
	 *	
	 *	@remarks
	 ***********************************************/
	private void exit() {
		TLTrace.Debug(">> TstoreInstallerActivity::exit()");
		
		m_btInstall = null;
		m_bvRun = null;
		
		m_pbLoading = null;
		
		m_llInstall = null;
		m_llProt = null;
		m_llRun = null;
		
		m_protManager = null;
		
		m_strTstorePid = null;
		m_strTstoreVer = null;
	}
	
	/************************************************
	 *	@brief		Tstore 지원 여부
	 *	
	 *	@return 	boolean
	 *	
	 *	@remarks	To check support Tstore Version
	 ***********************************************/
	public boolean checkSupportTstore() {
		TLTrace.Debug(">> TstoreInstallerActivity::checkSupportTstore()");
		
		// Runs on the worker thread and stores both values as a side effect. An exception from
		// either lookup queues an alert on the UI thread after 500 ms and returns false. A lookup
		// that returns null or empty still returns true, which leaves checkInstalledTstore to
		// report the model as unsupported.
		boolean bResult = true;
		
		try {
			m_strTstorePid = m_protManager.searchTstorePID();
			m_strTstoreVer = m_protManager.getTstoreVer();
		} catch(Exception e) {
			m_handler.postDelayed(new Runnable() {
				public void run() {
					// onDestroy clears the views when the screen was left meanwhile
					if(m_llProt != null)
						uiShowAlertDialog("Tstore 지원 여부 조회에 실패하였습니다.");
				};
			}, 500);
			
			bResult = false;
		}
		
		return bResult;
	}
	
	/************************************************
	 *	@brief		Tstore 설치 여부
	 *	
	 *	@remarks	To check install Tstore Version
	 ***********************************************/
	private void checkInstalledTstore() {
		TLTrace.Debug(">> TstoreInstallerActivity::checkInstalledTstore()");
		
		/**
		 * Tstore PID와 버전이 존재하는지 판별한다.
		 * 없다는 의미는 아직 Tstore를 지원하지 않는다는 의미이다.
		 */
		if((m_strTstorePid != null && !m_strTstorePid.equals("")) &&
				(m_strTstoreVer != null && !m_strTstoreVer.equals(""))) {
			
			/**
			 * Tstore가 해당 단말에 설치가 되어있는지 판별한다.
			 */
			if(TLUtility.isInstallApp(TLMainPage.this, "com.skt.skaf.A000Z00040")) {
				
				// Only the first two dot-separated parts of each version are compared, each parsed
				// as an integer, so both strings need at least two numeric parts.
				String strInstalledVer = TLUtility.getApplicationVersion(TLMainPage.this, "com.skt.skaf.A000Z00040");
				String[] arrInstalledVersion = strInstalledVer.split("[.]");
				int nInstalledFront = Integer.parseInt(arrInstalledVersion[0]);
				int nInstalledRear = Integer.parseInt(arrInstalledVersion[1]);
				TLTrace.Debug("++ nInstalledFront = " + nInstalledFront);
				TLTrace.Debug("++ nInstalledRear = " + nInstalledRear);
				
				String strServerVer = m_strTstoreVer;
				String[] arrServerVersion = strServerVer.split("[.]");
				int nServerFront = Integer.parseInt(arrServerVersion[0]);
				int nServerRear = Integer.parseInt(arrServerVersion[1]);
				TLTrace.Debug("++ nServerFront = " + nServerFront);
				TLTrace.Debug("++ nServerRear = " + nServerRear);
				
				// Example: installed 3.12 against server 3.15 has equal front parts and 15 > 12,
				// so the install panel is shown. Installed 4.0 against server 3.15 shows the run
				// panel, and so does an equal version.
				if(nServerFront > nInstalledFront) {
					uiInstallState();
				}
				else {
					if(nServerFront == nInstalledFront) {
						if(nServerRear > nInstalledRear) {
							uiInstallState();
						}
						else {
							uiRunState();
						}
					}
					else {
						uiRunState();
					}
				}								
			}
			else {
				// The app is not installed at all, so installation is offered.
				uiInstallState();				
			}
		}
		else {
			// A missing product ID or version means the model is not supported. Like every alert
			// here, this one also ends the process.
			uiShowAlertDialog("아직 Tstore를 지원하는 모델이 아닙니다.");
		}
	}
	
	@Override
	public void onClick(View v) {
		TLTrace.Debug(">> TstoreInstallerActivity::onClick()");
		
		switch(v.getId()) {
		case R.id.TI_BT_INSTALL:
		{
			// Does nothing while no product ID is known. Example: product ID P1 sends the bytes of
			// "DL_UPGRADE P1 5" to TLDownPage, which is started by explicit component.
			if(m_strTstorePid != null && !m_strTstorePid.equals("")) {
				String strMsg = "DL_UPGRADE " + m_strTstorePid + " " + 5;
				TLTrace.Debug("++ strMsg = " + strMsg);
				
				ComponentName compName = new ComponentName("com.skt.skaf.TSCINSTALL", "com.skt.skaf.TSCINSTALL.TLDownPage");
				
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.putExtra("com.skt.skaf.COL.URI", strMsg.getBytes());
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(compName);
				
				startActivity(intent);
			}
		}
		break;
		
		case R.id.TI_BT_RUN:
		{
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher activity, and in that case the tap is only logged.
			Intent launchable = getPackageManager().getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
			if(launchable == null) {
				TLTrace.Debug("-- return( false )");
			}
			else {
				launchable.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// This replaces the resolved component with a fixed class inside that package. If
				// that class is absent, startActivity throws ActivityNotFoundException, which is
				// logged.
				launchable.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
				
				try {
					startActivity(launchable);
					TLTrace.Debug("-- return( true )");
				} catch (ActivityNotFoundException anfe) {
					TLTrace.Error("++ [ERROR] ActivityNotFoundException=" + anfe.getMessage());
					anfe.printStackTrace();
				}
			}
		}
		break;
		}
	}
	
	/************************************************
	 *	@brief		Process Kill
	 *	
	 *	@remarks	프로세스 종료를 시킨다.
	 ***********************************************/
	private static void killProcess() {
		
		TLTrace.Debug(">> TstoreInstallerActivity::killProcess()");
		
		/**
		 * process kill
		 */
		try {
			// The Handler binds to the calling thread's Looper, so this must run on a thread that
			// has one, and all callers here are on the UI thread. After 1500 ms it kills this
			// app's own process, which gives an alert time to appear first.
			new Handler() {
				
				public void handleMessage(Message msg) {
					
					if(msg.what == 4444) {
						
						/**
						 * process kill
						 */
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}
			}.sendEmptyMessageDelayed(4444, 1500);
		} catch (Exception e) {
			TLTrace.Error("++ e.msg() = %s", e.getMessage());
			e.printStackTrace();
		}
	}
	
	/************************************************
	 *	@brief		UI setState to Prot
	 *	
	 *	@remarks	단말 스펙 조회
	 ***********************************************/
	private void uiProtState() {
		TLTrace.Debug(">> TstoreInstallerActivity::uiProtState()");
		
		// Each of the three panel states makes exactly one panel visible. This state is shown
		// while the lookups run.
		m_llInstall.setVisibility(View.GONE);
		m_llProt.setVisibility(View.VISIBLE);
		m_pbLoading.setIndeterminate(true);
		m_llRun.setVisibility(View.GONE);
	}

	/************************************************
	 *	@brief		UI setState to Install
	 *	
	 *	@remarks	Tstore 설치 전
	 ***********************************************/
	private void uiInstallState() {
		TLTrace.Debug(">> TstoreInstallerActivity::uiInstallState()");
		
		m_llInstall.setVisibility(View.VISIBLE);
		m_llProt.setVisibility(View.GONE);
		m_llRun.setVisibility(View.GONE);
	}

	/************************************************
	 *	@brief		UI setState to Run
	 *	
	 *	@remarks	Tstore 설치 후
	 ***********************************************/
	private void uiRunState() {
		TLTrace.Debug(">> TstoreInstallerActivity::uiRunState()");
		
		m_llInstall.setVisibility(View.GONE);
		m_llProt.setVisibility(View.GONE);
		m_llRun.setVisibility(View.VISIBLE);
	}
	
	/************************************************
	 *	@brief		Alert Dialog
	 *	
	 *	@remarks
	 ***********************************************/
	private void uiShowAlertDialog(String strMsg) {
		
	    AlertDialog.Builder ab = new AlertDialog.Builder(this);
	    ab.setMessage(strMsg);
	    ab.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
	        	killProcess();
	        }
	    });
	    ab.setTitle("죄송합니다.");
	    ab.show();
	    
	    // A kill is scheduled as soon as the alert is shown, so the process ends about 1.5 s later
	    // whether or not the user taps OK. Tapping OK only schedules another kill.
	    killProcess();
	}
	
	
	// Get instance of this activity
	public static Activity getActivity(){
		// Returns null until the first onCreate has run.
		return mainActiviy;		
	}
}
