/*
 * Reads the ID-value pairs stored in an APK's signing block and returns them as strings keyed by
 * integer ID. readComments opens the file and passes its channel to findEocd. findEocd scans
 * backward for the End of Central Directory record, follows its central directory offset to the
 * signing block, and returns the whole block with its file offset. parseIdValuePairs then cuts
 * that block into one buffer per ID, and readComments copies each buffer into a string. Pair
 * carries the block and offset between the first two steps. readComments swallows every failure,
 * so its callers get whatever entries were collected, possibly none.
 */
package app.device.probe;

import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ApkCommentParser {
    /**
     * Returns null only for a null or empty path. Otherwise it returns a map, which is empty when
     * any step before the loop fails, including when findEocd returns null.
     */
    public static HashMap readComments(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        HashMap hashMap = new HashMap();
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(path, (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{55}));
            Pair pair = ApkCommentParser.findEocd(randomAccessFile.getChannel());
            // The ID order kept by the LinkedHashMap is lost here, because the result is a plain
            // HashMap.
            LinkedHashMap map = ApkCommentParser.parseIdValuePairs((ByteBuffer) pair.getFirst());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // 0x7109871A is the APK Signature Scheme v2 block, which is skipped
                if (entry == null || entry.getKey() == null || (Integer) entry.getKey() == 0x7109871A) continue;
                try {
                    ByteBuffer byteBuffer = (ByteBuffer) entry.getValue();
                    // Each value is a slice that shares the block's backing array, so arrayOffset
                    // must be added to position and limit to copy only this pair's bytes. For the
                    // first pair, the pairs slice starts at block byte 8, and its value starts
                    // after the 8-byte length and 4-byte ID, so arrayOffset is 8 + 12 = 20.
                    byte[] array = byteBuffer.array();
                    int offset = byteBuffer.arrayOffset();
                    byte[] bytes = Arrays.copyOfRange(array, offset + byteBuffer.position(), offset + byteBuffer.limit());
                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    String value = new String(bytes);
                    hashMap.put((Integer) entry.getKey(), value);
                }
                catch (Throwable throwable) {
                }
            }
        }
        catch (Throwable throwable) {
            // Any failure in the outer try lands here, closes the file if it was opened, and
            // returns the entries gathered so far.
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                return hashMap;
            }
            catch (Throwable closeError) {
                return hashMap;
            }
        }
        // This is the normal path after every entry has been handled. A failure to close still
        // returns the full map.
        try {
            randomAccessFile.close();
        }
        catch (Throwable throwable) {
        }
        return hashMap;
    }

    /**
     * The EOCD record is 22 bytes followed by a comment of up to 65535 bytes. The method therefore
     * tries each comment length from 0 upward, which moves the candidate record backward from the
     * end of the file. A 1000-byte file with no comment is checked first at offset 978. The method
     * returns the signing block and its offset, null when an EOCD is found but no valid block
     * precedes the central directory, or throws when no EOCD is found.
     */
    public static Pair<ByteBuffer, Long> findEocd(FileChannel fileChannel) throws IOException, SigningBlockException {
        long size = fileChannel.size();
        // A file too short to hold even an empty EOCD record cannot be a zip.
        if (size < 22L) {
            throw new IOException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]));
        }
        long lastEocdOffset = size - 22L;
        long maxCommentLength = Math.min(lastEocdOffset, 0xFFFF);
        int commentLength = 0;
        while (commentLength <= maxCommentLength) {
            ByteBuffer byteBuffer;
            long blockOffset;
            long eocdOffset = lastEocdOffset - commentLength;
            ByteBuffer magicBuffer = ByteBuffer.allocate(4);
            fileChannel.position(eocdOffset);
            fileChannel.read(magicBuffer);
            magicBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // end of central directory signature
            if (magicBuffer.getInt(0) == 0x6054B50) {
                byteBuffer = ByteBuffer.allocate(2);
                // The comment-length field sits at offset 20 of the record. Requiring it to equal
                // the distance scanned rejects signature bytes that merely appear inside a
                // comment.
                fileChannel.position(eocdOffset + 20L);
                fileChannel.read(byteBuffer);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                short s = byteBuffer.getShort(0);
                if (s == commentLength) {
                    ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
                    offsetBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // size - s - 6 equals eocdOffset + 16, which is the central directory offset
                    // field. For example, with size 1000 and no comment, 1000 - 0 - 6 = 994 = 978
                    // + 16.
                    fileChannel.position(fileChannel.size() - s - 6L);
                    fileChannel.read(offsetBuffer);
                    long centralDirOffset = offsetBuffer.getInt(0);
                    // The smallest block is 32 bytes: an 8-byte leading size plus the 24-byte
                    // footer of size and magic. A smaller offset leaves no room for it.
                    if (centralDirOffset < 32L) {
                        throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{45}));
                    }
                    // The 24-byte footer ends at the central directory: an 8-byte size, then the
                    // 16-byte magic at offsets 8 and 16.
                    fileChannel.position(centralDirOffset - 24L);
                    byteBuffer = ByteBuffer.allocate(24);
                    fileChannel.read(byteBuffer);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // "APK Sig Block 42" magic
                    if (byteBuffer.getLong(8) == 2334950737559900225L && byteBuffer.getLong(16) == 3617552046287187010L) {
                        long blockSize = byteBuffer.getLong(0);
                        // blockSize counts everything after the leading size field, so it must at
                        // least cover the 24-byte footer, and 8 + blockSize must fit an int.
                        if (blockSize >= byteBuffer.capacity() && blockSize <= 0x7FFFFFF7) {
                            int totalSize = (int)(8L + blockSize);
                            // Example: with the central directory at 4096 and blockSize 1000, the
                            // total is 1008 and the block starts at 3088.
                            blockOffset = centralDirOffset - totalSize;
                            if (blockOffset >= 0L) {
                                fileChannel.position(blockOffset);
                                byteBuffer = ByteBuffer.allocate(totalSize);
                                fileChannel.read(byteBuffer);
                                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                // The leading size field must match the footer's size, or the
                                // block is rejected.
                                if (byteBuffer.getLong(0) == blockSize) {
                                    return Pair.of(byteBuffer, blockOffset);
                                }
                            }
                        }
                    }
                    // A matching EOCD ends the search even when the block is missing or invalid.
                    return null;
                }
            }
            ++commentLength;
        }
        // No EOCD was found within the last 22 + 65535 bytes.
        throw new IOException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[0]));
    }

    /**
     * Expects the whole block from findEocd: an 8-byte size, then the pairs, then the 24-byte
     * footer. Each pair is an 8-byte length followed by a 4-byte ID and length - 4 value bytes.
     * Returns the values as slices in block order, keyed by ID.
     */
    public static LinkedHashMap parseIdValuePairs(ByteBuffer byteBuffer) throws SigningBlockException {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{35}));
        }
        // Cutting off the footer leaves the pairs region. For a 1008-byte block, the pairs cover
        // bytes 8 to 984, which is 976 bytes.
        int pairsEnd = byteBuffer.capacity() - 24;
        if (pairsEnd < 8) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{118}));
        }
        if (pairsEnd > byteBuffer.capacity()) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{37}));
        }
        // The caller's position and limit are saved so the finally block can restore them after
        // slicing.
        int limit = byteBuffer.limit();
        int position = byteBuffer.position();
        ByteBuffer pairs;
        try {
            ((Buffer) byteBuffer).position(0);
            ((Buffer) byteBuffer).limit(pairsEnd);
            ((Buffer) byteBuffer).position(8);
            // The slice is made while the limit is pairsEnd and the position is 8, so it covers
            // exactly the pairs region.
            pairs = byteBuffer.slice();
            pairs.order(byteBuffer.order());
        }
        finally {
            ((Buffer) byteBuffer).position(0);
            ((Buffer) byteBuffer).limit(limit);
            ((Buffer) byteBuffer).position(position);
        }
        LinkedHashMap map = new LinkedHashMap();
        while (pairs.hasRemaining()) {
            // Fewer than 8 remaining bytes cannot hold a length field.
            if (pairs.remaining() < 8) {
                throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{114}));
            }
            long length = pairs.getLong();
            // The length must cover at least the 4-byte ID and must fit an int.
            if (length < 4L || length > Integer.MAX_VALUE) {
                throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{116}));
            }
            int pairLength = (int)length;
            // The next pair's position is taken before the ID is read. For example, a length of 10
            // moves to position + 10 after a 4-byte ID and a 6-byte value.
            int nextPosition = pairs.position() + pairLength;
            if (pairLength > pairs.remaining()) {
                throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{113}));
            }
            int id = pairs.getInt();
            if ((pairLength -= 4) < 0) {
                throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{115}));
            }
            int pairLimit = pairs.limit();
            int valueStart = pairs.position();
            int valueEnd = valueStart + pairLength;
            // valueEnd < valueStart catches int overflow in the addition.
            if (valueEnd < valueStart || valueEnd > pairLimit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(valueEnd);
            ByteBuffer value;
            try {
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(valueEnd);
            }
            finally {
                ((Buffer) pairs).limit(pairLimit);
            }
            // A repeated ID overwrites the earlier value but keeps the ID's first place in the
            // order.
            map.put(id, value);
            ((Buffer) pairs).position(nextPosition);
        }
        return map;
    }

    /**
     * Holds two values and compares them by value. The constructor and factory take a ByteBuffer
     * and a Long and cast them unchecked to A and B.
     */
    public static final class Pair<A, B> {
        public final A first;
        public final B second;

        public Pair(ByteBuffer buffer, Long offset) {
            this.first = (A) buffer;
            this.second = (B) offset;
        }

        public static Pair of(ByteBuffer buffer, Long offset) {
            return new Pair(buffer, offset);
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null) {
                return false;
            }
            if (Pair.class != object.getClass()) {
                return false;
            }
            Pair pair = (Pair)object;
            Object value = this.first;
            if (value == null) {
                if (pair.first != null) {
                    return false;
                }
            } else if (!value.equals(pair.first)) {
                return false;
            }
            value = this.second;
            Object otherSecond = pair.second;
            if (value == null) {
                if (otherSecond != null) {
                    return false;
                }
            } else if (!value.equals(otherSecond)) {
                return false;
            }
            return true;
        }

        public final A getFirst() {
            return this.first;
        }

        @Override
        public final int hashCode() {
            Object value = this.first;
            int hash = value == null ? 0 : value.hashCode();
            hash = (hash + 31) * 31;
            value = this.second;
            hash += value == null ? 0 : value.hashCode();
            return hash;
        }
    }

    /**
     * Thrown when the signing block's structure fails a size or length check.
     */
    public static final class SigningBlockException
    extends Exception {
        public SigningBlockException(String message) {
            super(message);
        }
    }

}
