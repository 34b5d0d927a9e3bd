/*
 * Decodes DVB subtitle packets by passing them to a single DvbBitmapDecoder. That decoder is built
 * from page ids in the initialization data and is reset before decoding when requested.
 */
package subtitle.dvb;

import java.util.List;

import util.ByteArrayReader;

import subtitle.BaseSubtitleDecoder;
import subtitle.Subtitle;

/**
 * A subtitle decoder for DVB subtitles.
 */
public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {

    private final DvbBitmapDecoder decoder;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        // The first initialization entry must begin with the subtitle page id followed by the
        // ancillary page id, each read as an unsigned short.
        ByteArrayReader subtitleExtraData = new ByteArrayReader(initializationData.get(0));
        int subtitlePageId = subtitleExtraData.readUnsignedShort();
        int ancillaryPageId = subtitleExtraData.readUnsignedShort();
        decoder = new DvbBitmapDecoder(subtitlePageId, ancillaryPageId);
    }

    @Override
    protected Subtitle decode(byte[] packetData, int offset, boolean reset) {
        if (reset) {
            decoder.reset();
        }
        return new DvbSubtitlePacket(decoder.decode(packetData, offset));
    }

}
