// Stand-in for the ASM MethodWriter bundled in the TradPlus SDK (vendor SDK, not served): records method-call instructions as text.
package com.tradplus.ads.common.serialization.asm;

public class MethodWriter {
    private final StringBuilder code = new StringBuilder();

    public void visitMethodInsn(int opcode, String owner, String name, String descriptor) {
        code.append(opcode).append(' ').append(owner).append('.').append(name).append(descriptor).append('\n');
    }
}
