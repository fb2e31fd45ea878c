package buffer.check;

/**
 * A command sent to the device during a firmware update: its opcode and its parameter bytes.
 * Written for the build from its one subclass, BufferCheckReq.
 */
public abstract class BaseCommand {

    public abstract byte[] toBytes();

    public abstract short getOpcode();
}
