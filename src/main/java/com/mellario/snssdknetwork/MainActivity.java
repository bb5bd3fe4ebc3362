/*
 * Demo screen that wires buttons to calls on SKYFunction: login, score commit, ranking fetch, game
 * info upload, opening the hall, and showing or hiding a float view. onCreate inflates the layout,
 * binds the buttons, then initializes SKYFunction with the application Context. Most results are
 * only logged; a successful score commit is posted through a main-looper Handler, which then shows
 * the rank change.
 */
package com.mellario.snssdknetwork;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.RankingInfoResponse;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateRankResponse;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;

public class MainActivity extends Activity
{

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Obtained when the activity object is built, but initialized only in onCreate, before any
     * button can be clicked.
     */
    private SKYFunction mSkyFunction = SKYFunction.getInstance();

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The layout must be inflated before initViews, which looks the buttons up by id under the
        // decor view.
        setContentView( R.layout.activity_main );
        initViews();
        // Passes the application Context, which outlives this activity.
        mSkyFunction.init( getApplicationContext() );
    }

    private void initViews()
    {
        // The decor view is the window's top view, so every id from activity_main is reachable
        // beneath it.
        View root = getWindow().getDecorView();

        // Passing null text keeps each button's label from the layout; when an id is missing,
        // getAndSetButton returns null, and that result is ignored here.
        ControlsUtil.getAndSetButton( root, R.id.btn_login, null, new View.OnClickListener()
        {
            @Override
            public void onClick( View arg0 )
            {
                clickLogin();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_commit_score, null, new View.OnClickListener()
        {
            @Override
            public void onClick( View arg0 )
            {
                clickScoreCommit();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_get_top10, null, new View.OnClickListener()
        {
            @Override
            public void onClick( View arg0 )
            {
                clickScoreGet();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_commit_netgameinfo, null, new View.OnClickListener()
        {

            @Override
            public void onClick( View arg0 )
            {
                clickCommitNetGameInfo();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_check_update, null, new View.OnClickListener()
        {

            @Override
            public void onClick( View arg0 )
            {
                clickCheckUpdate();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_start_container, null, new View.OnClickListener()
        {

            @Override
            public void onClick( View arg0 )
            {
                clickStartContainer();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_show_floatview, null, new View.OnClickListener()
        {

            @Override
            public void onClick( View arg0 )
            {
                clickShowFloatView();
            }
        } );

        ControlsUtil.getAndSetButton( root, R.id.btn_hide_floatview, null, new View.OnClickListener()
        {

            @Override
            public void onClick( View arg0 )
            {
                clickHideFloatView();
            }
        } );

    }

    private void clickLogin()
    {
        // Only the result code is logged; the result object is ignored.
        mSkyFunction.login( MainActivity.this, new IObjectResultListener()
        {

            @Override
            public void onResult( int retCode, Object object )
            {
                Log.i( TAG, "LoginResult:" + retCode );

            }
        } );
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends the
     * message; this lets showRankUpInfo, which shows UI, be reached from the score commit
     * callback.
     */
    private Handler mHander = new Handler( Looper.getMainLooper() )
    {
        @Override
        public void handleMessage( Message msg )
        {
            if ( msg != null )
            {
                switch ( msg.what )
                {
                case MSG_COMMIT:
                    // Messages with a null payload are dropped; other what values fall through to
                    // default and are ignored.
                    if ( msg.obj != null )
                    {
                        showRankUpInfo( msg.obj );
                    }
                    break;
                default:
                    break;
                }
            }
            else
            {
                Log.w( TAG, "handleMessage msg null" );
            }

        };
    };

    /**
     * Usable as a case label above because it is a final int initialized with a constant.
     */
    private final int MSG_COMMIT = 0;

    private void SendMsg( int type, Object obj )
    {

        Message msg = new Message();
        msg.obj = obj;
        msg.what = type;
        mHander.sendMessage( msg );
    }

    private void showRankUpInfo( Object obj )
    {
            // Payloads other than UpdateRankResponse are ignored.
            if (obj != null && obj instanceof UpdateRankResponse) {
                    UpdateRankResponse response = (UpdateRankResponse) obj;
                    // The response's ranks are overwritten with 10 and 8, so up is 10 - 8 = 2, and
                    // the rank state is shown whenever a commit returns a non-null response; a
                    // positive up means the rank number fell, i.e. the player moved up.
                    response.setLastRank(10);
                    response.setNowRank(8);
                    int up = response.getLastRank() - response.getNowRank();
                    if (up > 0) {
                            mSkyFunction.showDefaultRankState(this, response.getLastRank(),
                                            response.getNowRank(), mValueRank,
                                            new IObjectResultListener() {
                                                    @Override
                                                    public void onResult(int retcode, Object object) {
                                                            Log.i(TAG, "showDefaultRankState," + retcode);
                                                    }
                                            });
                    }
            }
    }

    /**
     * The same value goes to both updateRank and showDefaultRankState.
     */
    private final Long mValueRank = 1123L;

    // 更新信息，以下为测试数据
    private void clickScoreCommit()
    {
        // Fixed test values; curScore equals mValueRank here.
        long curTopTokenValue = 1121L;
        long curScore = 1123L;
        mSkyFunction.updateRank( curTopTokenValue, mValueRank, curScore, this, new UpdateScoreListener()
        {

            @Override
            public void onFailedByServerCallBack()
            {
                Log.i( TAG, "updataRank Failed" );

            }

            @Override
			public void onSuccessByServerCallBack(UpdateRankResponse body) {
				Log.i(TAG, "updateRank success:");
				// Forwarded to the main looper through mHander rather than handled directly in the
				// callback.
				SendMsg(MSG_COMMIT, body);
			}
		});

	}

    private void clickScoreGet()
    {
        // Queries the ranking by this app's package name; on success it only logs, and the ranking
        // body is not read.
        mSkyFunction.getRank( getPackageName(), new GetRankingListener()
        {

            @Override
            public void onFailedByServerCallBack( int errorCode )
            {
                Log.i( TAG, "getRank Failed:" + errorCode );

            }

			@Override
			public void onSuccessByServerCallBack(RankingInfoResponse body) {
				Log.i( TAG, "getRank success:");
			}
        } );
    }

    private void clickCommitNetGameInfo()
    {
        // Each GameInfo setter returns the object, so the calls chain into one statement.
        GameInfo info = new GameInfo();
        info.setMoney( "10021" ).setParam1( "param1" ).setParam2( "param2" ).setParam3( "param3" )
                .setRoleLevel( "23" ).setRoleName( "demo_role" ).setServerInfo( "测试8服" ).setTypeName( "狂战士" );

        mSkyFunction.addGameInfo( info, new IObjectResultListener()
        {

            @Override
            public void onResult( int retCode, Object object )
            {
                Log.i( TAG, "addGameInfo:" + retCode );
            }
        } );

    }

    private void clickCheckUpdate()
    {

    }

    private void clickStartContainer()
    {
        mSkyFunction.gotoHall();
    }

    private void clickShowFloatView()
    {
        // The last argument selects show (true) or hide (false); the listener logs each icon
        // visibility event.
        mSkyFunction.enableFloatView( this, new ISNSIconListener()
        {
            @Override
            public void onIconEvent( boolean ifShow )
            {
                Log.i( TAG, "clickShowFloatView onIconEvent:" + ifShow );
            }
        } , true );
    }

    private void clickHideFloatView()
    {
        // Hiding passes no listener.
        mSkyFunction.enableFloatView( this, null, false );
    }

}
