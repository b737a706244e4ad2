package com.tonyodev.fetchmigrator;

public final class R
{
    private R()
    {
    }
    
    public static final class drawable
    {
        public static final int fetch_notification_cancel = 2131231077;
        public static final int fetch_notification_pause = 2131231078;
        public static final int fetch_notification_resume = 2131231079;
        public static final int fetch_notification_retry = 2131231080;
        
        private drawable()
        {
        }
    }
    
    public static final class string
    {
        public static final int app_name = 2131886121;
        public static final int fetch_notification_default_channel_id = 2131886297;
        public static final int fetch_notification_default_channel_name = 2131886298;
        public static final int fetch_notification_download_cancel = 2131886299;
        public static final int fetch_notification_download_complete = 2131886300;
        public static final int fetch_notification_download_downloading = 2131886301;
        public static final int fetch_notification_download_eta_hrs = 2131886302;
        public static final int fetch_notification_download_eta_min = 2131886303;
        public static final int fetch_notification_download_eta_sec = 2131886304;
        public static final int fetch_notification_download_failed = 2131886305;
        public static final int fetch_notification_download_pause = 2131886306;
        public static final int fetch_notification_download_paused = 2131886307;
        public static final int fetch_notification_download_resume = 2131886308;
        public static final int fetch_notification_download_retry = 2131886309;
        public static final int fetch_notification_download_starting = 2131886310;
        
        private string()
        {
        }
    }
}
