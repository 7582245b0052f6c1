/*
 * Decodes an application information table section from a metadata buffer into AitEntry items.
 * decode checks the table id, walks the fixed section header with a bit reader and skips the
 * common descriptors. It then loops over application records and their descriptors, moving the
 * reader to each declared end offset after every record. A record yields an entry only when it
 * carries both a name string and a URL string. The result is null when the table id does not match
 * or when no record qualifies.
 */
package ait;

import androidx.annotation.Nullable;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.ParsableBitArray;

import java.nio.charset.StandardCharsets;

/** Parses the application information table. */
public final class AitParser extends SimpleMetadataDecoder {
  @Override
  @Nullable
  public Metadata decode(MetadataInputBuffer packet, ByteBuffer buffer) {
    // buffer.get() consumes the first byte, the table id, so any other id is rejected before bit
    // parsing starts.
    if (buffer.get() != 0x74) {
      // Not an application information section.
      return null;
    }

    // The bit reader starts at array index zero, so it reads the table id byte again; skipping 12
    // bits passes that byte and 4 flag bits to reach the 12-bit section length.
    ParsableBitArray sectionData = new ParsableBitArray(buffer.array(), buffer.limit());
    sectionData.skipBits(12);
    int length = sectionData.readBits(12);
    // The length counts bytes after the length field, so it is added to the current byte position,
    // 3. Example: length 40 gives sectionEnd 3 + 40 - 4 = 39.
    int sectionEnd = sectionData.getBytePosition() + length - 4; // Excludes the trailing 4 bytes

    sectionData.skipBits(44);
    int commonDescriptorsLength = sectionData.readBits(12);
    sectionData.skipBytes(commonDescriptorsLength);
    // These 16 bits are 4 reserved bits and the 12-bit application loop length, which is not used;
    // sectionEnd bounds the loop instead.
    sectionData.skipBits(16);

    ArrayList<Metadata.Entry> entries = new ArrayList<>();

    while (sectionData.getBytePosition() < sectionEnd) {
      // Each application record starts with 48 skipped identifier bits, then the 8-bit control
      // code, 4 reserved bits and a 12-bit descriptor loop length.
      sectionData.skipBits(48);
      int controlCode = sectionData.readBits(8);
      sectionData.skipBits(4);
      int descriptorsLength = sectionData.readBits(12);

      int descriptorsEnd = sectionData.getBytePosition() + descriptorsLength;
      String applicationName = null;
      String applicationUrl = null;
      while (sectionData.getBytePosition() < descriptorsEnd) {
        int type = sectionData.readBits(8);
        int descriptorLength = sectionData.readBits(8);
        int descriptorEnd = sectionData.getBytePosition() + descriptorLength;
        // Only type 0x02 descriptors whose 16-bit id is 0x03 yield a name, and only types 0x02 and
        // 0x15 are read at all; any other type is passed over by the position reset below.
        if (type == 0x02) {
          int applicationId = sectionData.readBits(16);
          sectionData.skipBits(8);
          if (applicationId == 0x03) {
            // Each pass overwrites applicationName, so when a descriptor holds several
            // length-prefixed strings, only the last one is kept.
            while (sectionData.getBytePosition() < descriptorEnd) {
              int applicationNameLength = sectionData.readBits(8);
              byte[] applicationNameBytes = new byte[applicationNameLength];
              sectionData.readBytes(applicationNameBytes, 0, applicationNameLength);
              applicationName =
                  new String(applicationNameBytes, StandardCharsets.US_ASCII);

              // Each parameter is skipped using its own one-byte length prefix.
              int applicationParametersLength = sectionData.readBits(8);
              for (int i = 0; i < applicationParametersLength; i++) {
                int parameterLength = sectionData.readBits(8);
                sectionData.skipBytes(parameterLength);
              }
            }
          }
        } else if (type == 0x15) {
          // The whole descriptor payload is read as URL text, with no length prefix of its own.
          byte[] applicationUrlBytes = new byte[descriptorLength];
          sectionData.readBytes(applicationUrlBytes, 0, descriptorLength);
          applicationUrl = new String(applicationUrlBytes, StandardCharsets.US_ASCII);
        }

        // Jumps to the declared descriptor end no matter how much the branch read, so unknown
        // types and partial reads can't misalign the next descriptor; setPosition takes a bit
        // offset, hence the factor of 8.
        sectionData.setPosition(descriptorEnd * 8);
      }
      // Does the same for the whole descriptor loop, so the next record starts at its declared
      // offset.
      sectionData.setPosition(descriptorsEnd * 8);
      if (applicationName != null && applicationUrl != null) {
        entries.add(new AitEntry(controlCode, applicationName + applicationUrl));
      }
    }
    return entries.isEmpty() ? null : new Metadata(entries);
  }
}
