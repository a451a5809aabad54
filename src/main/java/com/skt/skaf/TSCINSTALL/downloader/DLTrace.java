package com.skt.skaf.TSCINSTALL.downloader;

import com.skt.skaf.shared.finals.TLTrace;

/**
 * The downloader's name for the shared logger; every call goes to TLTrace.
 */
public class DLTrace extends TLTrace
{
}
