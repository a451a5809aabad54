/*
 * Android service whose bind step sets process-wide settings and then returns the shared
 * IDownloaderImpl binder; unbind and destroy only log.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

public class Downloader extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        DLTrace.Debug(">> Downloader::onBind()");
        
        // The presence of info/ServerMode.dat under the app's root path turns the global
        // staging-server flag on. Without that file the flag is reset to false on every bind.
        String strPath = DLUtility.getRootAppPath(this);
        File serverMode = new File(strPath + "/info/ServerMode.dat");
        
        DLTrace.Debug("++ serverMode.getPath()=" + serverMode.getPath());
        
        if(serverMode.exists())
        { 
            DLFEATURES.SUPPORT_USE_STAGING_SERVER = true;
            DLTrace.Debug(">> Downloader::onBind() - use Staging server.");
        } 
        else 
        { 
            DLFEATURES.SUPPORT_USE_STAGING_SERVER = false;
            DLTrace.Debug(">> Downloader::onBind() - use commercial server.");
        }
        
        // Stored in a static field on each bind, so it reflects the package state as of the latest
        // bind.
        DLCONSTS.SKT_SEED_SERVICE_INSTALLED = DLUtility.checkSeedInstalled(this, "com.skt.skaf.Z0000TSEED");
        
        
        // Every bind returns the same singleton instance, which receives this service as its
        // context.
        IDownloaderImpl binder = IDownloaderImpl.getInstance();
        binder.setContext(this);
        
        return binder;		
    }
    
    @Override
    public boolean onUnbind(Intent intent)
    {
        DLTrace.Debug(">> Downloader::onUnbind()");
        return super.onUnbind(intent);

    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        DLTrace.Debug(">> Downloader::onDestroy()");
        super.onDestroy();

    }

}
