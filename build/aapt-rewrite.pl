#!/usr/bin/perl
# Rewrites, in an unpacked AAR's res (never the app's), what aapt2 accepts and Debian's aapt 10 does not.
# Usage: aapt-rewrite.pl <framework attr list> <res dir>
use strict; use warnings; use File::Find;
my ($attr_list, $res) = @ARGV;
open my $fh, '<', $attr_list or die; my %known = map { chomp; $_ => 1 } <$fh>; close $fh;
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (grep { m{/values[^/]*/} } @files) {   # <macro name="m">value</macro>, inlined below
    local $/; open my $in, '<', $f or die; my $t = <$in>; close $in;
    $macro{$1} = $2 while $t =~ m{<macro name="([^"]+)">\s*([^<]*?)\s*</macro>}g;
}
for my $f (@files) {
    local $/; open my $in, '<', $f or die; my $t = <$in>; close $in; my $o = $t;
    $t =~ s{\@macro/([\w.]+)}{$macro{$1} // die "unknown macro $1 in $f"}ge;
    $t =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
    $t =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $t =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    $t =~ s{(<attr name="android:\w+")\s+format="[^"]*"}{$1}g;
    $t =~ s{<attr format="[^"]*" (name="android:\w+")}{<attr $1}g;
    # a styleable's android attr unknown to API 29 (only lStar, a float) becomes a local attr
    $t =~ s{<attr name="android:(\w+)"}{$known{$1} ? "<attr name=\"android:$1\"" : "<attr name=\"android_$1\" format=\"float\""}ge;
    $t =~ s{\s*<item name="android:(\w+)"[^>]*>[^<]*</item>}{$known{$1} ? $& : ""}ge;
    $t =~ s{\s+android:(\w+)="[^"]*"}{$known{$1} ? $& : ""}ge;
    $t =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
    if ($t ne $o) { open my $out, '>', $f or die; print $out $t; close $out; }
}
