// Stand-in for ezy.arch.initiator.annotation.InitProcess (the ezy.arch initiator library, not
// served by any registry): the processes an initializer runs in.
package ezy.arch.initiator.annotation;

public enum InitProcess {
    ALL, MAIN, OTHER
}
