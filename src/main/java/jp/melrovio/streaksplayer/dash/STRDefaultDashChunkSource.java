/*
 * The nested Factory is declared as ExoPlayer's DashChunkSource.Factory. It holds the
 * DataSource.Factory and the DashSkipOption passed to its constructor as public final fields, each
 * set once. The outer class has no members of its own.
 */
package jp.melrovio.streaksplayer.dash;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;

import jp.melrovio.streaksplayer.model.DashSkipOption;

/**
 * Loads a DASH stream's chunks through a data source, skipping what the skip option names.
 */
public class STRDefaultDashChunkSource {

    public static final class Factory implements DashChunkSource.Factory {

        public final DataSource.Factory dataSourceFactory;
        public final DashSkipOption dashSkipOption;

        public Factory(DataSource.Factory dataSourceFactory, DashSkipOption dashSkipOption) {
            this.dataSourceFactory = dataSourceFactory;
            this.dashSkipOption = dashSkipOption;
        }
    }
}
