/*
 * Turns one sample of bitmap subtitle data into a list of cues and delivers it through the
 * callback. Compressed input is inflated first. The bytes are then walked as segments, each made
 * of a type byte and a two-byte body length. Palette, object and composition segments fill the
 * shared SubtitleState, and each end segment turns that state into at most one bitmap cue before
 * clearing it. Buffers, state and the Inflater live in fields reused across calls, so concurrent
 * decode calls on one instance would share them.
 */
package app.subtitle;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import cues.Cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import media.ByteReader;
import media.ResultConsumer;
import media.Utils;

import text.SubtitleParser;
import text.TimedCues;

// Decodes bitmap subtitles built from palette, object and composition segments.
public final class BitmapSubtitleDecoder implements SubtitleParser {
    /**
     * Wraps the caller's array for parsing; after a successful inflation it wraps the scratch
     * buffer's array instead.
     */
    public final ByteReader dataBuffer = new ByteReader();
    /**
     * Inflation output, grown as needed and reused across calls.
     */
    public final ByteReader scratchBuffer = new ByteReader();
    /**
     * Holds the display set being assembled; cleared at the start of each decode and after each
     * end segment.
     */
    public final SubtitleState state = new SubtitleState();

    /**
     * Created lazily on the first compressed input, then reused and reset after each inflation.
     */
    @Nullable public Inflater inflater;

    @Override
    public final void decode(byte[] data, int offset, int length, SubtitleParser.OutputOptions options, ResultConsumer<TimedCues> callback) {
        ByteReader buffer = dataBuffer;

        // Prepare the input buffer
        buffer.reset(data, offset + length);
        // The limit set just above is offset + length, so parsing stops at the end of the slice;
        // for example, offset 10 and length 50 read indices 10 to 59.
        buffer.setPosition(offset);

        // Inflate the data first if it starts with a zlib header
        inflate:
        {
            // Only the first unread byte is checked, against 120 (0x78).
            if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position] & 255) == 120) {
                if (this.inflater == null) {
                    this.inflater = new Inflater();
                }
                Inflater cached = this.inflater;
                int sdkInt = Utils.SDK_INT;
                if (buffer.bytesLeft() > 0) {
                    ByteReader output = this.scratchBuffer;
                    // Reserves room for twice the compressed size; for example, 1000 input bytes
                    // get 2000 output bytes.
                    if (output.data.length < buffer.bytesLeft()) {
                        output.ensureCapacity(buffer.bytesLeft() * 2);
                    }
                    Inflater inflater = cached == null ? new Inflater() : cached;
                    inflater.setInput(buffer.data, buffer.position, buffer.bytesLeft());
                    int inflatedLength = 0;
                    inflated:
                    {
                        try {
                            while (true) {
                                byte[] array = output.data;
                                // Writes into the free tail of the output array; the offset
                                // accumulates across passes.
                                inflatedLength += inflater.inflate(array, inflatedLength, array.length - inflatedLength);
                                // On success the limit marks how many inflated bytes are valid,
                                // and the input is swapped below.
                                if (inflater.finished()) {
                                    output.setLimit(inflatedLength);
                                    break inflated;
                                }
                                // A truncated stream or a preset dictionary stops inflation
                                // without the swap, so the original bytes are parsed.
                                if (inflater.needsDictionary() || inflater.needsInput()) {
                                    break;
                                }
                                byte[] array2 = output.data;
                                // The output array is full, so capacity is doubled before the next
                                // pass.
                                if (inflatedLength == array2.length) {
                                    output.ensureCapacity(array2.length * 2);
                                }
                            }
                        } catch (DataFormatException e) {
                            // The data is parsed as it is
                        } finally {
                            // Runs on every exit, so the cached Inflater is ready for the next
                            // call.
                            inflater.reset();
                        }
                        // Reached on every path except a finished stream, which leaves the buffer
                        // on the input bytes.
                        break inflate;
                    }
                    // Segments are then read from the inflated bytes, up to the inflated length.
                    buffer.reset(output.data, output.limit);
                }
            }
        }

        SubtitleState subtitleState = this.state;
        // Each call starts from empty state, so a display set split across two decode calls yields
        // no cue.
        subtitleState.screenWidth = 0;
        subtitleState.screenHeight = 0;
        subtitleState.windowX = 0;
        subtitleState.windowY = 0;
        subtitleState.bitmapWidth = 0;
        subtitleState.bitmapHeight = 0;
        ByteReader objectBuffer = subtitleState.objectBuffer;
        objectBuffer.resize(0);
        subtitleState.hasPalette = false;
        ArrayList<Cue> cues = new ArrayList<>();

        // A segment header needs 3 bytes, a type and a 2-byte length; fewer leftover bytes end the
        // loop.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int segmentType = buffer.readUnsignedByte();
            int segmentBodyLength = buffer.readUnsignedShort();
            // Body end; for example, position 3 with length 12 gives 15.
            int nextReadIndex = buffer.position + segmentBodyLength;
            Cue cue = null;
            // A body running past the limit ends parsing: jumping to the limit makes the loop
            // condition fail.
            if (nextReadIndex > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                int[] palette = subtitleState.palette;
                if (segmentType != 128) {
                    switch (segmentType) {
                        case 20: // Palette definition segment
                            {
                                // The body is a 2-byte header followed by 5-byte entries, so the
                                // length must be 2 mod 5. For example, 12 gives 12 / 5 = 2
                                // entries; any other length skips the segment.
                                if (segmentBodyLength % 5 != 2) {
                                    break;
                                }
                                buffer.skipBytes(2);
                                // Entries not listed in this segment become 0, which is fully
                                // transparent.
                                Arrays.fill(palette, 0);
                                int entryCount = segmentBodyLength / 5;
                                for (int j = 0; j < entryCount; j++) {
                                    // entryId is one byte, so it always indexes inside the
                                    // 256-slot palette.
                                    int entryId = buffer.readUnsignedByte();
                                    int luma = buffer.readUnsignedByte();
                                    int cr = buffer.readUnsignedByte();
                                    int cb = buffer.readUnsignedByte();
                                    int alpha = buffer.readUnsignedByte();
                                    double d = luma;
                                    double crOffset = cr - 128;
                                    double cbOffset = cb - 128;
                                    // Full-range YCbCr to RGB, with each channel clamped to 0..255
                                    // and packed as ARGB, alpha on top. For example, luma 128 with
                                    // Cr and Cb of 128 gives grey 0x808080 with the entry's alpha.
                                    palette[entryId] = Utils.clamp((int) (1.402 * crOffset + d), 0, 255) << 16 | alpha << 24
                                            | Utils.clamp((int) (d - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                                            | Utils.clamp((int) (cbOffset * 1.772 + d), 0, 255);
                                }
                                subtitleState.hasPalette = true;
                                break;
                            }
                        case 21: // Object data segment
                            {
                                if (segmentBodyLength < 4) {
                                    break;
                                }
                                // Skips three header bytes before the flags byte; bit 128 of that
                                // byte marks an object's first fragment.
                                buffer.skipBytes(3);
                                boolean firstFragment = (buffer.readUnsignedByte() & 128) != 0;
                                int remaining = segmentBodyLength - 4;
                                if (firstFragment) {
                                    // A first fragment carries 7 more header bytes: a 3-byte data
                                    // length, then width and height.
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int objectDataLength = buffer.readUnsignedInt24();
                                    // The data length includes the 4 width and height bytes, so a
                                    // value below 4 leaves nothing to store and the segment is
                                    // ignored.
                                    if (objectDataLength < 4) {
                                        break;
                                    }
                                    subtitleState.bitmapWidth = buffer.readUnsignedShort();
                                    subtitleState.bitmapHeight = buffer.readUnsignedShort();
                                    // Pixel bytes only; for example, a data length of 1004
                                    // reserves 1000.
                                    objectBuffer.resize(objectDataLength - 4);
                                    // 4 + 7 header bytes are consumed; later fragments lose only
                                    // the first 4.
                                    remaining = segmentBodyLength - 11;
                                }
                                int objectPosition = objectBuffer.position;
                                int objectLimit = objectBuffer.limit;
                                if (objectPosition < objectLimit && remaining > 0) {
                                    // Copies no more than both the fragment and the remaining
                                    // space allow, so surplus bytes cannot overrun the object
                                    // buffer; its position tracks how much has arrived.
                                    int minimumLength = Math.min(remaining, objectLimit - objectPosition);
                                    buffer.readBytes(objectBuffer.data, objectPosition, minimumLength);
                                    objectBuffer.setPosition(objectPosition + minimumLength);
                                }
                                break;
                            }
                        case 22: // Page composition segment
                            // 19 bytes cover what is read: 2 + 2 for the screen size, 11 skipped,
                            // then 2 + 2 for the window position.
                            if (segmentBodyLength < 19) {
                                break;
                            }
                            subtitleState.screenWidth = buffer.readUnsignedShort();
                            subtitleState.screenHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            subtitleState.windowX = buffer.readUnsignedShort();
                            subtitleState.windowY = buffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                } else { // End of Display Set segment
                    // A cue needs all four sizes nonzero, which also keeps the divisions below
                    // away from zero.
                    if (subtitleState.screenWidth != 0 && subtitleState.screenHeight != 0
                            && subtitleState.bitmapWidth != 0 && subtitleState.bitmapHeight != 0) {
                        int objectLimit = objectBuffer.limit;
                        // The cue is built only when every fragment has arrived (position equals
                        // limit) and a palette has been set.
                        if (objectLimit != 0 && objectBuffer.position == objectLimit && subtitleState.hasPalette) {
                            objectBuffer.setPosition(0);
                            // Pixels never written stay 0 and show as transparent.
                            int pixelCount = subtitleState.bitmapWidth * subtitleState.bitmapHeight;
                            int[] bitmapPixels = new int[pixelCount];
                            int pixelIndex = 0;
                            while (pixelIndex < pixelCount && objectBuffer.bytesLeft() > 0) {
                                int colorIndex = objectBuffer.readUnsignedByte();
                                // A nonzero byte is a single pixel with that palette index.
                                if (colorIndex != 0) {
                                    bitmapPixels[pixelIndex] = palette[colorIndex];
                                    pixelIndex++;
                                    continue;
                                }
                                // A trailing zero with nothing after it ends pixel decoding.
                                if (objectBuffer.bytesLeft() == 0) {
                                    break;
                                }
                                int runFlags = objectBuffer.readUnsignedByte();
                                // A zero flag byte adds no pixels, and rows are not tracked, so
                                // the next pixel follows directly. Bit 64 extends the length with
                                // the next byte; bit 128 reads a color index, otherwise palette[0]
                                // is used.
                                if (runFlags != 0) {
                                    // Counts the extra bytes the flags require; if they are not
                                    // all present, decoding stops.
                                    int extraBytes = ((runFlags & 64) != 0 ? 1 : 0) + ((runFlags & 128) != 0 ? 1 : 0);
                                    if (objectBuffer.bytesLeft() < extraBytes) {
                                        break;
                                    }
                                    // Example: flags 69 (64 + 5) with a next byte of 10 give (5 <<
                                    // 8) | 10 = 1290 pixels, while flags 5 alone give 5.
                                    int runLength = (runFlags & 64) == 0 ? runFlags & 63 : (runFlags & 63) << 8 | objectBuffer.readUnsignedByte();
                                    int runColor = (runFlags & 128) == 0 ? palette[0] : palette[objectBuffer.readUnsignedByte()];
                                    // Clamped so a long run cannot write past the bitmap.
                                    int runEnd = Math.min(runLength + pixelIndex, pixelCount);
                                    Arrays.fill(bitmapPixels, pixelIndex, runEnd, runColor);
                                    pixelIndex = runEnd;
                                }
                            }
                            Bitmap bitmap = Bitmap.createBitmap(bitmapPixels, subtitleState.bitmapWidth, subtitleState.bitmapHeight, Bitmap.Config.ARGB_8888);
                            Cue.Builder builder = new Cue.Builder();
                            builder.bitmap = bitmap;
                            float windowX = subtitleState.windowX;
                            float screenWidth = subtitleState.screenWidth;
                            // Position as a fraction of the screen; for example, windowX 480 on a
                            // 1920-wide screen gives 0.25.
                            builder.horizontalPosition = windowX / screenWidth;
                            builder.horizontalAnchor = 0;
                            float windowY = subtitleState.windowY;
                            float screenHeight = subtitleState.screenHeight;
                            builder.verticalPosition = windowY / screenHeight;
                            builder.verticalMode = 0;
                            builder.verticalAnchor = 0;
                            // Size fractions use the same screen size; for example, a 960-wide
                            // bitmap on 1920 gives 0.5.
                            builder.widthFraction = subtitleState.bitmapWidth / screenWidth;
                            builder.heightFraction = subtitleState.bitmapHeight / screenHeight;
                            cue = builder.build();
                        }
                    }
                    // Cleared whether or not a cue was built, so the next display set starts
                    // empty.
                    subtitleState.screenWidth = 0;
                    subtitleState.screenHeight = 0;
                    subtitleState.windowX = 0;
                    subtitleState.windowY = 0;
                    subtitleState.bitmapWidth = 0;
                    subtitleState.bitmapHeight = 0;
                    objectBuffer.resize(0);
                    subtitleState.hasPalette = false;
                }
                // Always resumes at the body end, whatever the handler read, keeping later headers
                // aligned even when a segment was skipped or cut short.
                buffer.setPosition(nextReadIndex);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }

        // All cues from this sample are delivered in one call, even when the list is empty; both
        // timing arguments are Long.MIN_VALUE + 1.
        callback.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Scratch for one display set, owned by one decoder; objectBuffer and palette are allocated
     * once and reused.
     */
    public static final class SubtitleState {
        public boolean hasPalette;
        public int screenWidth;
        public int screenHeight;
        public int windowX;
        public int windowY;
        public int bitmapWidth;
        public int bitmapHeight;
        public final ByteReader objectBuffer = new ByteReader();
        /**
         * 256 slots, one per possible byte index, each holding a packed ARGB color.
         */
        public final int[] palette = new int[256];
    }
}
