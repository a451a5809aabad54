/*
 * Keeps pending DownloadItems in insertion order inside one ArrayList, and every public method is
 * synchronized on the queue object, so callers on different threads see one consistent list. Items
 * normally enter at the tail through push() and leave from the head through pop(), while pushTop()
 * lets an item jump ahead of the others. Lookups and deletions identify an item by comparing its
 * strPid with the given string. getList() hands out a copy that can be iterated outside the lock.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 다운로드 큐 객체
 * 
 *
 */
public class DownloadQueue
{
    private ArrayList<DownloadItem>  queue = null;
    
    public DownloadQueue()
    {
        queue = new ArrayList<DownloadItem>();
    }
    
    public synchronized void push(DownloadItem item)
    {
      queue.add(item);
      
      DLTrace.Debug("DownloadQueue::push() size=" + size());
    }
    
    /**
     * Inserting at index 0 makes this item the next one pop() returns, ahead of everything pushed
     * earlier.
     */
    public synchronized void pushTop(DownloadItem item)
    {
      queue.add(0, item);
      
      DLTrace.Debug("DownloadQueue::pushTop() size=" + size());
    }
    
    /**
     * Returns null rather than throwing when nothing is queued. The logged size is taken after the
     * head is removed, so popping from three items logs size=2.
     */
    public synchronized DownloadItem pop()
    {
        DownloadItem item = null;
        
        if ((null == queue) || (queue.isEmpty()))
        {
            DLTrace.Debug("DownloaderQueue is empty");
            return null;
        }
        
        item = queue.get(0);
        queue.remove(0);

        DLTrace.Debug("DownloadQueue::pop() size=" + size());
        
        return item;
    }
    
    /**
     * Removes only the first item whose strPid equals the argument. If several items share that
     * pid the rest stay, and an unknown pid is ignored.
     */
    public synchronized void delete(String item)
    {
        int itemIndex = findItemIndex(item);
        
        if (-1 != itemIndex)
            queue.remove(itemIndex);
    }    
    
    /**
     * 아이템을 삭제하며, 아이템에 하위로 다운로드된 파일경로가 존재시 해당 파일도 제거해준다.
     */
    public synchronized void delete(String item, String path)
    {
        DLTrace.Debug(">> DownloaderQueue::delete() ");
        DLTrace.Debug("++ path : " + path);
        
        int itemIndex = findItemIndex(item);
        
        if (-1 != itemIndex)
            queue.remove(itemIndex);
        
        // The queue entry is removed even when no path is given. The file step is skipped for a
        // null or empty path, and a failed file delete is not reported.
        if (null == path || path.equals("")) 
            return;
        
        File file = new File(path);
        
        if (file.exists())
        {
            DLTrace.Debug("++ Delete file is Exist");    
            file.delete();
        }
    }     
    
    /**
     * Scans linearly from the head, so with duplicate pids the earliest-queued item wins. Returns
     * null for an empty queue or when nothing matches.
     */
    public synchronized DownloadItem findItem(String item)
    {
        if ((null == queue) || (queue.isEmpty()))
        {
            DLTrace.Debug("DownloaderQueue is empty");
            return null;
        }
        
        int size = queue.size();
        DownloadItem di = null;
        
        for (int i=0; i<size; ++i)
        {
            di = queue.get(i);
            
            if (di.strPid.equals(item))
                return di;
        }
        
        DLTrace.Debug("DownloaderQueue has no '" + item + "' item");
        
        return null;    
    }
    
    /**
     * Returns -1 both for an empty queue and for no match, and the delete methods treat -1 as
     * nothing to remove.
     */
    public synchronized int findItemIndex(String item)
    {
        if ((null == queue) || (queue.isEmpty()))
        {
            DLTrace.Debug("DownloaderQueue is empty");
            return -1;
        }
        
        int size = queue.size();
        DownloadItem di = null;
        
        for (int i=0; i<size; ++i)
        {
            di = queue.get(i);
            
            if (di.strPid.compareTo(item) == 0)
                return i;
        }
        
        DLTrace.Debug("DownloaderQueue has no '" + item + "' item");

        return -1;    
    }
    
    public synchronized boolean isEmpty()
    {
        int size = queue.size();
        
        if (0 == size)
            return true;
        
        return false;
    }
    
    public synchronized int size()
    {
        return queue.size();
    }
    
    /**
     * ArrayList.clone copies the list but not the items. Callers may iterate or change the
     * returned list without holding the lock, but changes to an item's fields are still seen by
     * the queue.
     */
    public synchronized List getList()
    {		
        @SuppressWarnings("unchecked")
		ArrayList<DownloadItem> list = (ArrayList<DownloadItem>)queue.clone();
        
        return list;
    }
    
    /**
     * Returns true as soon as any queued item has content type CONTENT_NORMAL; the scan stops at
     * the first such item.
     */
    public synchronized boolean hasReadyInstaller() 
    {
        boolean bFlag = false;
        
        int nSize = queue.size();
        DownloadItem di = null;
        
        for(int i = 0; i < nSize; ++i)
        {
            di = queue.get(i);
            
            // 컨텐츠 타입 0 : 설치 파일
            if (di.nContentType == DLCONSTS.CONTENT_NORMAL) 
            {
                bFlag = true;
                break;
            }
        }
        
        return bFlag;
    }
    
    public synchronized void removeAll()
    {
        queue.clear();
    } 
    
}
